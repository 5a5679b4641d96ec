-- mail : tables, procedures and seed rows

-- 메일 템플릿
CREATE TABLE IF NOT EXISTS UEML01MT (
	EmailCd		VARCHAR2(10) PRIMARY KEY,
	SiteCd		VARCHAR2(10),
	Subject		VARCHAR2(500),
	Contents	CLOB,
	SendNm		VARCHAR2(100),
	SendEmail	VARCHAR2(100),
	Notes		VARCHAR2(1000),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- 메일 템플릿 치환정보
CREATE TABLE IF NOT EXISTS UEML01DT (
	EmailCd		VARCHAR2(10),
	Seq			NUMBER(5),
	ReplaceKey	VARCHAR2(100),
	ReplaceMark	VARCHAR2(100),
	Notes		VARCHAR2(1000),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	PRIMARY KEY (EmailCd, Seq)
);

-- 메일 발송이력
CREATE TABLE IF NOT EXISTS UEML01HT (
	Seq			NUMBER(10) PRIMARY KEY,
	EmailCd		VARCHAR2(10),
	SendNm		VARCHAR2(100),
	SendEmail	VARCHAR2(100),
	RecvNm		VARCHAR2(100),
	RecvEmail	VARCHAR2(100),
	Subject		VARCHAR2(500),
	Contents	CLOB,
	SendDate	VARCHAR2(8),
	SendTime	VARCHAR2(6),
	SendFl		VARCHAR2(1),
	Notes		VARCHAR2(4000),
	FstRegDate	DATE,
	RegId		VARCHAR2(20)
);

-- 메시지 (보낸 메시지)
CREATE TABLE IF NOT EXISTS UMSG01MT (
	SiteCd		VARCHAR2(10),
	MsgCd		VARCHAR2(10),
	Cd			VARCHAR2(10),
	SendId		VARCHAR2(20),
	SendNm		VARCHAR2(100),
	SendSystem	VARCHAR2(50),
	SendDept	VARCHAR2(50),
	Title		VARCHAR2(500),
	Contents	VARCHAR2(4000),
	AllNoticeFl	VARCHAR2(1),
	DelFl		VARCHAR2(1),
	MngTeam		VARCHAR2(50),
	MngShop		VARCHAR2(50),
	MngId		VARCHAR2(20),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, MsgCd)
);

-- 메시지 수신자 (받은 메시지)
CREATE TABLE IF NOT EXISTS UMSG01DT (
	SiteCd		VARCHAR2(10),
	MsgCd		VARCHAR2(10),
	Cd			VARCHAR2(10),
	RecvId		VARCHAR2(20),
	RecvNm		VARCHAR2(100),
	RecvSystem	VARCHAR2(50),
	RecvDept	VARCHAR2(50),
	SaveFl		VARCHAR2(1),
	DelFl		VARCHAR2(1),
	ViewFl		VARCHAR2(1),
	ViewDate	DATE,
	MngTeam		VARCHAR2(50),
	MngShop		VARCHAR2(50),
	MngId		VARCHAR2(20),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- SMS 템플릿
CREATE TABLE IF NOT EXISTS USMS01MT (
	SmsCd		VARCHAR2(10) PRIMARY KEY,
	SiteCd		VARCHAR2(10),
	AppCd		VARCHAR2(10),
	MsgTp		VARCHAR2(10),
	Title		VARCHAR2(200),
	Message		VARCHAR2(2000),
	AdminId		VARCHAR2(20),
	AdminNm		VARCHAR2(50),
	PhoneNo		VARCHAR2(20),
	SndFl		VARCHAR2(1),
	UseFl		VARCHAR2(1),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- SMS 템플릿 치환정보
CREATE TABLE IF NOT EXISTS USMS01DT (
	SmsCd		VARCHAR2(10),
	Seq			NUMBER(5),
	ReplaceKey	VARCHAR2(100),
	ReplaceMark	VARCHAR2(100),
	Notes		VARCHAR2(1000),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	PRIMARY KEY (SmsCd, Seq)
);

-- SMS 전송 (SMS 게이트웨이가 읽어 가는 전송 대상)
CREATE TABLE IF NOT EXISTS USMS02MT (
	SiteCd		VARCHAR2(10),
	Dte			VARCHAR2(8),
	UserId		VARCHAR2(20),
	Seq			NUMBER(10),
	CstmNo		VARCHAR2(11),
	CstmNm		VARCHAR2(100),
	TrPhone		VARCHAR2(20),
	TrCallback	VARCHAR2(20),
	TrSendDate	DATE,
	TrMsg		VARCHAR2(2000),
	SndFl		VARCHAR2(1),
	EaiFl		VARCHAR2(1),
	AgncId		VARCHAR2(20),
	AgncNm		VARCHAR2(100),
	EventCd		VARCHAR2(20),
	DeptCd		VARCHAR2(20),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- SMS EAI 전송 큐 (게이트웨이 연동 단위)
CREATE TABLE IF NOT EXISTS UEAI05MT (
	SiteCd		VARCHAR2(10),
	Dte			VARCHAR2(8),
	UserId		VARCHAR2(20),
	Seq			NUMBER(10),
	SndFl		VARCHAR2(1),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- 회원, 사이트 회원 (메시지 SQL 이 읽는 컬럼)
CREATE TABLE IF NOT EXISTS KCTR01MT (
	CstmId		VARCHAR2(20),
	CstmNm		VARCHAR2(100)
);

CREATE TABLE IF NOT EXISTS KCTR02MT (
	SiteCd		VARCHAR2(10),
	CstmId		VARCHAR2(20)
);

-- 사이트 회원 (전체공지 sendMessage 가 KCTR02MT 의 사이트 회원에게 보낸다 : 이 테이블에 쓰는 업무가 없어 견본 회원을 둔다)
MERGE INTO KCTR01MT T USING (SELECT 'msgm01' CstmId, '김고객' CstmNm FROM DUAL UNION ALL SELECT 'msgm02', '이고객' FROM DUAL) S
	ON (T.CstmId = S.CstmId) WHEN NOT MATCHED THEN INSERT (CstmId, CstmNm) VALUES (S.CstmId, S.CstmNm);
MERGE INTO KCTR02MT T USING (SELECT 'MSGALL' SiteCd, 'msgm01' CstmId FROM DUAL UNION ALL SELECT 'MSGALL', 'msgm02' FROM DUAL) S
	ON (T.SiteCd = S.SiteCd AND T.CstmId = S.CstmId) WHEN NOT MATCHED THEN INSERT (SiteCd, CstmId) VALUES (S.SiteCd, S.CstmId);

