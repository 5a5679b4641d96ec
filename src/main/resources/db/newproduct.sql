-- newproduct : tables

-- 신상품 체험단 신청 이벤트 (Contents 는 CLOB)
CREATE TABLE IF NOT EXISTS UPST01MT (
	ExpSeq		NUMBER(10) PRIMARY KEY,
	SiteCd		VARCHAR2(20),
	Title		VARCHAR2(400),
	StDate		VARCHAR2(8),
	EnDate		VARCHAR2(8),
	WinDate		VARCHAR2(8),
	BannerImg	VARCHAR2(200),
	ViewImg		VARCHAR2(200),
	ApBannerImg	VARCHAR2(200),
	Notes1		VARCHAR2(400),
	Notes2		VARCHAR2(400),
	Dispfl		VARCHAR2(1),
	Contents	CLOB,
	ApPrdTrvwBannerImg	VARCHAR2(200),
	RegId		VARCHAR2(20),
	FstRegDate	DATE,
	ModId		VARCHAR2(20),
	FnlModDate	DATE
);

-- 신상품 체험단 신청 고객
CREATE TABLE IF NOT EXISTS UPST01DT (
	ExpSeq		NUMBER(10) NOT NULL,
	CstmId		VARCHAR2(20) NOT NULL,
	Contents	VARCHAR2(4000),
	WinFl		VARCHAR2(1),
	RegIp		VARCHAR2(40),
	RegDate		DATE,
	Notes1		VARCHAR2(400),
	Notes2		VARCHAR2(400),
	Notes3		VARCHAR2(400),
	Url			VARCHAR2(400),
	ModId		VARCHAR2(20),
	FnlModDate	DATE,
	PRIMARY KEY (ExpSeq, CstmId)
);

-- 신상품 이용후기 이벤트 (체험단 신청 이벤트와 같은 ExpSeq, Contents 는 CLOB)
CREATE TABLE IF NOT EXISTS UPST02MT (
	ExpSeq		NUMBER(10) PRIMARY KEY,
	SiteCd		VARCHAR2(20),
	Title		VARCHAR2(400),
	StDate		VARCHAR2(8),
	EnDate		VARCHAR2(8),
	WinDate		VARCHAR2(8),
	BannerImg	VARCHAR2(200),
	ViewImg		VARCHAR2(200),
	ApBannerImg	VARCHAR2(200),
	Notes1		VARCHAR2(400),
	Notes2		VARCHAR2(400),
	Dispfl		VARCHAR2(1),
	Contents	CLOB,
	ApPrdTrvwBannerImg	VARCHAR2(200),
	RegId		VARCHAR2(20),
	FstRegDate	DATE,
	ModId		VARCHAR2(20),
	FnlModDate	DATE
);

-- 신상품 이벤트 부가정보 (Cd PD : 이벤트 상품, Value 는 상품코드)
CREATE TABLE IF NOT EXISTS UPST02DT (
	ExpSeq		NUMBER(10) NOT NULL,
	Cd			VARCHAR2(10) NOT NULL,
	Seq			NUMBER(10) NOT NULL,
	Value		VARCHAR2(200),
	Contents	CLOB,
	Notes1		VARCHAR2(400),
	Notes2		VARCHAR2(400),
	RegId		VARCHAR2(20),
	FstRegDate	DATE,
	ModId		VARCHAR2(20),
	FnlModDate	DATE,
	PRIMARY KEY (ExpSeq, Cd, Seq)
);

-- 신상품 이용후기 (PostSta C : 등록, Contents 는 CLOB)
CREATE TABLE IF NOT EXISTS UPST03DT (
	ExpSeq		NUMBER(10) NOT NULL,
	Seq			NUMBER(10) NOT NULL,
	CstmId		VARCHAR2(20),
	Title		VARCHAR2(400),
	Contents	CLOB,
	ReadCnt		NUMBER(10) DEFAULT 0,
	RecdCnt		NUMBER(10) DEFAULT 0,
	BestFl		VARCHAR2(1),
	SkinTp		VARCHAR2(10),
	Gnrt		VARCHAR2(10),
	PrdtStn		VARCHAR2(10),
	PostSta		VARCHAR2(1),
	BestSpcDspFl	VARCHAR2(10),
	Notes1		VARCHAR2(400),
	Notes2		VARCHAR2(400),
	FstRegIp	VARCHAR2(40),
	FstRegDate	DATE,
	FnlModIp	VARCHAR2(40),
	FnlModDate	DATE,
	PRIMARY KEY (ExpSeq, Seq)
);

-- 신상품 이용후기 부가정보 (Cd 01 : 고객 이미지, 02 : 베스트 이미지)
CREATE TABLE IF NOT EXISTS UPST04DT (
	ExpSeq		NUMBER(10) NOT NULL,
	Seq			NUMBER(10) NOT NULL,
	Cd			VARCHAR2(10) NOT NULL,
	SubSeq		NUMBER(10) NOT NULL,
	Value		VARCHAR2(400),
	Contents	CLOB,
	Notes1		VARCHAR2(400),
	Notes2		VARCHAR2(400),
	FstRegIp	VARCHAR2(40),
	FstRegDate	DATE,
	FnlModIp	VARCHAR2(40),
	FnlModDate	DATE,
	PRIMARY KEY (ExpSeq, Seq, Cd, SubSeq)
);

