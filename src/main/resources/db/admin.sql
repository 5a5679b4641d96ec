-- admin : admin accounts, rights, menus and programs

-- 관리자
CREATE TABLE IF NOT EXISTS UADM01MT (
	AdminId		VARCHAR2(20) PRIMARY KEY,
	EmpNo		VARCHAR2(20),
	AdminNm		VARCHAR2(50),
	Pswd		VARCHAR2(100),
	SecPswd		VARCHAR2(200),
	CmpyNm		VARCHAR2(100),
	DeptNm		VARCHAR2(100),
	DeptPhone	VARCHAR2(20),
	Email		VARCHAR2(100),
	Mobile		VARCHAR2(20),
	UseFl		VARCHAR2(1) DEFAULT 'Y',
	PrePswd		VARCHAR2(100),
	PreSecPswd	VARCHAR2(200),
	PwUpdDt		DATE,
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- 관리자별 사이트 권한
CREATE TABLE IF NOT EXISTS UADM01DT (
	AdminId		VARCHAR2(20),
	SiteCd		VARCHAR2(20),
	AuthCd		VARCHAR2(10),
	UseFl		VARCHAR2(1) DEFAULT 'Y',
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (AdminId, SiteCd, AuthCd)
);

-- 권한 (사이트별)
CREATE TABLE IF NOT EXISTS UADM02MT (
	SiteCd		VARCHAR2(20),
	AuthCd		VARCHAR2(10),
	AuthNm		VARCHAR2(100),
	AuthDesc	VARCHAR2(500),
	UppAuthCd	VARCHAR2(10),
	AuthLevel	NUMBER(2),
	UseFl		VARCHAR2(1) DEFAULT 'Y',
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, AuthCd)
);

-- 사이트별 프로그램
CREATE TABLE IF NOT EXISTS UADM03MT (
	SiteCd		VARCHAR2(20),
	PrgmCd		VARCHAR2(20),
	UseFl		VARCHAR2(1) DEFAULT 'Y',
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, PrgmCd)
);

-- 권한별 프로그램 권한 (조회/등록/수정/삭제)
CREATE TABLE IF NOT EXISTS UADM03DT (
	SiteCd		VARCHAR2(20),
	PrgmCd		VARCHAR2(20),
	AuthCd		VARCHAR2(10),
	InqAuth		VARCHAR2(1),
	RegAuth		VARCHAR2(1),
	ModAuth		VARCHAR2(1),
	DelAuth		VARCHAR2(1),
	UseFl		VARCHAR2(1) DEFAULT 'Y',
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, PrgmCd, AuthCd)
);

-- 프로그램
CREATE TABLE IF NOT EXISTS UADM04MT (
	PrgmCd		VARCHAR2(20) PRIMARY KEY,
	MenuCd		VARCHAR2(20),
	PrgmNm		VARCHAR2(100),
	PrgmDesc	VARCHAR2(500),
	ExecPath	VARCHAR2(300),
	TitleImg	VARCHAR2(300),
	UseFl		VARCHAR2(1) DEFAULT 'Y',
	OrderBy		NUMBER(5),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- 메뉴 (root 아래 1단계, 2단계 메뉴)
CREATE TABLE IF NOT EXISTS UADM05MT (
	MenuCd		VARCHAR2(20) PRIMARY KEY,
	MenuNm		VARCHAR2(100),
	MenuLevel	NUMBER(2),
	UppMenuCd	VARCHAR2(20),
	LTitleImg	VARCHAR2(300),
	MTitleImg	VARCHAR2(300),
	STitleImg	VARCHAR2(300),
	UseFl		VARCHAR2(1) DEFAULT 'Y',
	OrderBy		NUMBER(5),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- 관리자 권한/프로그램 권한/관리자 삭제 프로시저
CREATE ALIAS IF NOT EXISTS P_UADM01DT_01 FOR "com.evbedex.admin.UFOAdminProcedure.pUadm01dt01";
CREATE ALIAS IF NOT EXISTS P_UADM03DT_01 FOR "com.evbedex.admin.UFOAdminProcedure.pUadm03dt01";
CREATE ALIAS IF NOT EXISTS P_UADM01MT_02 FOR "com.evbedex.admin.UFOAdminProcedure.pUadm01mt02";

-- 최초 관리자 (관리자 화면에 들어갈 첫 계정)
INSERT INTO UADM01MT (AdminId, AdminNm, UseFl, FstRegDate, RegId, FnlModDate, ModId)
	SELECT 'admin', '관리자', 'Y', SYSDATE, 'sysadmin', SYSDATE, 'sysadmin' FROM DUAL
	WHERE NOT EXISTS (SELECT 1 FROM UADM01MT WHERE AdminId = 'admin');

-- 메뉴 트리의 시작 (메뉴 조회는 'root' 에서 시작한다)
INSERT INTO UADM05MT (MenuCd, MenuNm, MenuLevel, UppMenuCd, UseFl, OrderBy, FstRegDate, RegId, FnlModDate, ModId)
	SELECT 'root', 'ROOT', 0, NULL, 'Y', 0, SYSDATE, 'sysadmin', SYSDATE, 'sysadmin' FROM DUAL
	WHERE NOT EXISTS (SELECT 1 FROM UADM05MT WHERE MenuCd = 'root');
