-- counsel : tables, procedures and seed rows

-- FAQ
CREATE TABLE IF NOT EXISTS UFAQ01MT (
	Cd			VARCHAR2(20),
	Seq			NUMBER(10),
	Title		VARCHAR2(500),
	Question	VARCHAR2(4000),
	Answer		VARCHAR2(4000),
	DispFl		VARCHAR2(1),
	BestRnk		NUMBER(5),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (Cd, Seq)
);

-- 사이트별 FAQ
CREATE TABLE IF NOT EXISTS UFAQ02DT (
	SiteCd		VARCHAR2(20),
	Cd			VARCHAR2(20),
	Seq			NUMBER(10),
	DispFl		VARCHAR2(1),
	OrderBy		NUMBER(5),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq)
);

-- 1:1 문의
CREATE TABLE IF NOT EXISTS UINQ01MT (
	SiteCd		VARCHAR2(20),
	Cd			VARCHAR2(20),
	Seq			NUMBER(10),
	Title		VARCHAR2(500),
	Contents	VARCHAR2(4000),
	CstmId		VARCHAR2(20),
	BrandCd		VARCHAR2(20),
	PrdtCd		VARCHAR2(20),
	CatCd		VARCHAR2(20),
	CatVal		VARCHAR2(200),
	AttachFile	VARCHAR2(500),
	AnsId		VARCHAR2(20),
	AnsDate		VARCHAR2(8),
	Answer		VARCHAR2(4000),
	DispFl		VARCHAR2(1),
	DelFl		VARCHAR2(1),
	AnsFl		VARCHAR2(1),
	AnsViewFl	VARCHAR2(1),
	Ip			VARCHAR2(50),
	AdminId		VARCHAR2(20),
	Notes		VARCHAR2(1000),
	ReadCnt		NUMBER(10),
	MngTeam		VARCHAR2(20),
	MngShop		VARCHAR2(20),
	MngId		VARCHAR2(20),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq)
);

-- 사이트별 1:1 문의 유형 (SMS/메일 알림)
CREATE TABLE IF NOT EXISTS UINQ01DT (
	SiteCd		VARCHAR2(20),
	Cd			VARCHAR2(20),
	SMSSendFl	VARCHAR2(1),
	MailSendFl	VARCHAR2(1),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd)
);

-- 사이트 이용문의
CREATE TABLE IF NOT EXISTS USUI01MT (
	SiteCd		VARCHAR2(20),
	Cd			VARCHAR2(20),
	Seq			NUMBER(10),
	CstmFl		VARCHAR2(1),
	CstmId		VARCHAR2(20),
	RegNm		VARCHAR2(100),
	RegEmail	VARCHAR2(100),
	Title		VARCHAR2(500),
	Contents	VARCHAR2(4000),
	AttachFile	VARCHAR2(500),
	EmailReFl	VARCHAR2(1),
	ReplyFl		VARCHAR2(1),
	ReplyId		VARCHAR2(20),
	ReplyDate	DATE,
	Reply		VARCHAR2(4000),
	Ip			VARCHAR2(50),
	RecvFl		VARCHAR2(1),
	RecvDate	DATE,
	ReasonCd	VARCHAR2(20),
	CauseCd		VARCHAR2(20),
	Notes		VARCHAR2(1000),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq)
);

-- 사이트 이용문의 관리자 알림메일 설정
CREATE TABLE IF NOT EXISTS USUI02MT (
	SiteCd		VARCHAR2(20),
	Cd			VARCHAR2(20),
	TmpUseFl	VARCHAR2(1),
	MailCd		VARCHAR2(20),
	Title		VARCHAR2(500),
	Contents	VARCHAR2(4000),
	SendNm		VARCHAR2(100),
	SendEmail	VARCHAR2(100),
	UseFl		VARCHAR2(1),
	Notes		VARCHAR2(1000),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd)
);

-- 사이트 이용문의 관리자 알림메일 수신자
CREATE TABLE IF NOT EXISTS USUI02DT (
	SiteCd		VARCHAR2(20),
	Cd			VARCHAR2(20),
	Seq			NUMBER(10),
	RecvNm		VARCHAR2(100),
	RecvEmail	VARCHAR2(100),
	Notes		VARCHAR2(1000),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq)
);

