-- admin : admin accounts, rights, menus and programs

-- 관리자
CREATE TABLE UADM01MT (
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

-- 최초 관리자 (관리자 화면에 들어갈 첫 계정)
INSERT INTO UADM01MT (AdminId, AdminNm, UseFl, FstRegDate, RegId, FnlModDate, ModId)
	VALUES ('admin', '관리자', 'Y', SYSDATE, 'sysadmin', SYSDATE, 'sysadmin');
