-- member : tables, procedures and seed rows

-- 사이트별 회원정책 (사이트가 쓰는 회원 테이블 : 정책이 없는 사이트는 'ALL' 의 테이블을 쓴다)
CREATE TABLE IF NOT EXISTS UMEM00MT (
	SiteCd		VARCHAR2(10) PRIMARY KEY,
	TableNm1	VARCHAR2(30),	-- 회원기본정보
	TableNm2	VARCHAR2(30),	-- 사이트회원정보
	TableNm3	VARCHAR2(30),	-- 회원추가정보
	TableNm4	VARCHAR2(30),	-- 회원관심정보
	TableNm5	VARCHAR2(30),	-- 탈퇴회원정보
	TableNm6	VARCHAR2(30),	-- 회원포인트정보
	TableNm7	VARCHAR2(30),	-- 포인트정책
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- 회원기본정보
CREATE TABLE IF NOT EXISTS UMEM01MT (
	CstmId			VARCHAR2(20) PRIMARY KEY,
	CstmNm			VARCHAR2(50),
	ReslNo1			VARCHAR2(6),
	ReslNo2			VARCHAR2(7),
	Sex				VARCHAR2(1),
	BrthDate		VARCHAR2(8),
	BrthDateTp		VARCHAR2(1),
	Gnrt			VARCHAR2(10),
	HomeZip1		VARCHAR2(5),
	HomeZip2		VARCHAR2(3),
	HomeAddr1		VARCHAR2(200),
	HomeAddr2		VARCHAR2(200),
	CmpyZip1		VARCHAR2(5),
	CmpyZip2		VARCHAR2(3),
	CmpyAddr1		VARCHAR2(200),
	CmpyAddr2		VARCHAR2(200),
	HomePhoneNo1	VARCHAR2(4),
	HomePhoneNo2	VARCHAR2(4),
	HomePhoneNo3	VARCHAR2(4),
	CmpyPhoneNo1	VARCHAR2(4),
	CmpyPhoneNo2	VARCHAR2(4),
	CmpyPhoneNo3	VARCHAR2(4),
	MobileNo1		VARCHAR2(4),
	MobileNo2		VARCHAR2(4),
	MobileNo3		VARCHAR2(4),
	Email1			VARCHAR2(100),
	Email2			VARCHAR2(100),
	MainContpt		VARCHAR2(1),
	DmRcvFl			VARCHAR2(1),
	WedFl			VARCHAR2(1),
	WedDate			VARCHAR2(8),
	RealNameFl		VARCHAR2(1),
	Pswd			VARCHAR2(30),
	SecPswd			VARCHAR2(100),
	SecPswd1		VARCHAR2(200),
	SecPswd2		VARCHAR2(200),
	SecPswdFlag		VARCHAR2(1),
	BadFl			VARCHAR2(1),
	UCstmId			NUMBER(20),
	CstmCardNo		VARCHAR2(20),
	GradeCd			VARCHAR2(10),
	IntAprvFl		VARCHAR2(1),
	IpinAuthFl		VARCHAR2(1),
	IpinAuthDi		VARCHAR2(100),
	IpinAuthCi		VARCHAR2(100),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	FnlModDate		DATE,
	ModId			VARCHAR2(20)
);

-- 사이트회원정보
CREATE TABLE IF NOT EXISTS UMEM02MT (
	SiteCd			VARCHAR2(10),
	CstmId			VARCHAR2(20),
	LoginCnt		NUMBER(10),
	FnlLoginDate	DATE,
	Ip				VARCHAR2(50),
	SkinTp			VARCHAR2(10),
	SkinTrb			VARCHAR2(10),
	JobCd			VARCHAR2(10),
	OthBrandCd		VARCHAR2(10),
	OthBrandUpdDt	DATE,
	USkinTp			VARCHAR2(10),
	USkinTrb		VARCHAR2(10),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	FnlModDate		DATE,
	ModId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, CstmId)
);

-- 사이트 회원 추가항목
CREATE TABLE IF NOT EXISTS UMEM03MT (
	SiteCd		VARCHAR2(10),
	AddItem		VARCHAR2(30),
	ItemNm		VARCHAR2(100),
	ItemTp		VARCHAR2(10),
	ItemVal		VARCHAR2(1000),
	OrderBy		NUMBER(5),
	EssFl		VARCHAR2(1),
	UseFl		VARCHAR2(1),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, AddItem)
);

-- 회원추가정보
CREATE TABLE IF NOT EXISTS UMEM03DT (
	SiteCd		VARCHAR2(10),
	CstmId		VARCHAR2(20),
	AddItem		VARCHAR2(30),
	ReplyVal	VARCHAR2(1000),
	Notes1		VARCHAR2(1000),
	Notes2		VARCHAR2(1000),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, CstmId, AddItem)
);

-- 회원관심정보
CREATE TABLE IF NOT EXISTS UMEM04DT (
	SiteCd		VARCHAR2(10),
	CstmId		VARCHAR2(20),
	BaseCd		VARCHAR2(20),
	Seq			NUMBER(10),
	Notes1		VARCHAR2(1000),
	Notes2		VARCHAR2(1000),
	Notes3		VARCHAR2(1000),
	Notes4		VARCHAR2(1000),
	PointFl		VARCHAR2(1),
	PointSeq	NUMBER(10),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, CstmId, BaseCd, Seq)
);

-- 탈퇴회원정보
CREATE TABLE IF NOT EXISTS UMEM05HT (
	SiteCd		VARCHAR2(10),
	CstmId		VARCHAR2(20),
	Seq			NUMBER(10),
	CstmNm		VARCHAR2(50),
	ReslNo1		VARCHAR2(6),
	ReslNo2		VARCHAR2(7),
	ExpelFl		VARCHAR2(1),
	LeaveRsn	VARCHAR2(1000),
	Notes		VARCHAR2(1000),
	LeaveDate	DATE,
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, CstmId, Seq)
);

-- 회원포인트정보
CREATE TABLE IF NOT EXISTS UMEM06DT (
	SiteCd		VARCHAR2(10),
	CstmId		VARCHAR2(20),
	Seq			NUMBER(10),
	PointCd		VARCHAR2(20),
	Point		NUMBER(10),
	PointDate	DATE,
	RetnFl		VARCHAR2(1),
	RetnDesc	VARCHAR2(1000),
	CnclFl		VARCHAR2(1),
	CnclDate	DATE,
	AddCnt		NUMBER(10),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, CstmId, Seq)
);

-- 포인트정책
CREATE TABLE IF NOT EXISTS UMEM07MT (
	SiteCd		VARCHAR2(10),
	PointCd		VARCHAR2(20),
	CatCd		VARCHAR2(10),
	SubCd		VARCHAR2(10),
	Count		NUMBER(10),
	PointNm		VARCHAR2(100),
	Point		NUMBER(10),
	PointDesc	VARCHAR2(1000),
	RetnFl		VARCHAR2(1),
	UseFl		VARCHAR2(1),
	Notes		VARCHAR2(1000),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, PointCd)
);

-- 비밀번호 찾기(임시 비밀번호 발급) 이력
CREATE TABLE IF NOT EXISTS UMEM08HT (
	SiteCd		VARCHAR2(10),
	CstmId		VARCHAR2(20),
	Seq			NUMBER(10),
	NoticeTp	VARCHAR2(1),
	RecvEmail	VARCHAR2(200),
	RecvMobile	VARCHAR2(20),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (CstmId, Seq)
);

-- 불량회원 상태 변경 이력 (B1 : 해지유형, B2 : 클린유형)
CREATE TABLE IF NOT EXISTS UMEM09HT (
	CstmId		VARCHAR2(20),
	BadTp		VARCHAR2(2),
	Seq			NUMBER(10),
	BadStat		VARCHAR2(10),
	ClsRsnCd	VARCHAR2(10),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	PRIMARY KEY (CstmId, Seq)
);

-- 기본 회원정책 : 모든 사이트가 같은 회원 테이블을 쓴다
MERGE INTO UMEM00MT T USING (SELECT 'ALL' SiteCd FROM DUAL) S ON (T.SiteCd = S.SiteCd)
	WHEN NOT MATCHED THEN INSERT (SiteCd, TableNm1, TableNm2, TableNm3, TableNm4, TableNm5, TableNm6, TableNm7, FstRegDate, RegId, FnlModDate, ModId)
	VALUES ('ALL', 'UMEM01MT', 'UMEM02MT', 'UMEM03DT', 'UMEM04DT', 'UMEM05HT', 'UMEM06DT', 'UMEM07MT', SYSDATE, 'sysadmin', SYSDATE, 'sysadmin');
