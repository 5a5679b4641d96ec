-- product : tables, procedures and seed rows

-- 코드 상세 (base 영역 테이블 : 코드명 조회 ufo_getCdNm 에서 읽음)
CREATE TABLE IF NOT EXISTS UCOM02DT (
	GroupCd		VARCHAR2(10),
	Cd			VARCHAR2(20),
	Nm			VARCHAR2(100)
);
ALTER TABLE UCOM02DT ADD COLUMN IF NOT EXISTS GroupCd VARCHAR2(10);
ALTER TABLE UCOM02DT ADD COLUMN IF NOT EXISTS Cd VARCHAR2(20);
ALTER TABLE UCOM02DT ADD COLUMN IF NOT EXISTS Nm VARCHAR2(100);

-- 코드명 조회 함수 : ufo_getCdNm(그룹코드, 코드)
CREATE ALIAS IF NOT EXISTS UFO_GETCDNM AS '
String getCdNm(java.sql.Connection con, String groupCd, String cd) throws java.sql.SQLException {
	java.sql.PreparedStatement pstmt = con.prepareStatement("SELECT MAX(Nm) FROM UCOM02DT WHERE GroupCd = ? AND Cd = ?");
	try {
		pstmt.setString(1, groupCd);
		pstmt.setString(2, cd);
		java.sql.ResultSet rs = pstmt.executeQuery();
		return rs.next() ? rs.getString(1) : null;
	} finally {
		pstmt.close();
	}
}';

-- 브랜드 마스터
CREATE TABLE IF NOT EXISTS UPRD01MT (
	BrandCd		VARCHAR2(10) PRIMARY KEY,
	SiteCd		VARCHAR2(20),
	BrandNm		VARCHAR2(100),
	BrandNmEng	VARCHAR2(100),
	UppBrandCd	VARCHAR2(10),
	BrandLevel	NUMBER(2),
	BrandDesc	VARCHAR2(4000),
	TitleImg	VARCHAR2(100),
	LogoImg		VARCHAR2(100),
	Notes		VARCHAR2(200),
	UseFl		VARCHAR2(1),
	OrderBy		NUMBER(5),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- 통합(신규/과거) 코드 매핑
CREATE TABLE IF NOT EXISTS UPRD01CT (
	CdTp		VARCHAR2(1),
	NewCd		VARCHAR2(20),
	OrgCd		VARCHAR2(20),
	UseFl		VARCHAR2(1),
	PRIMARY KEY (CdTp, NewCd)
);

-- 과거 시스템 브랜드 (국문 사이트 : 신규 브랜드코드 첫 자리 1)
CREATE TABLE IF NOT EXISTS WPRD03CT (
	BRAND_CD	VARCHAR2(10) PRIMARY KEY,
	BRAND_NAME	VARCHAR2(100),
	P_BRAND_CD	VARCHAR2(10),
	APPLY_FL	VARCHAR2(1),
	REG_DTE		DATE,
	REG_ID		VARCHAR2(20)
);

-- 과거 시스템 제품 (국문 사이트)
CREATE TABLE IF NOT EXISTS WPRD03MT (
	PRDT_CD		VARCHAR2(20) PRIMARY KEY,
	BRAND_CD	VARCHAR2(10),
	PRDT_NAME	VARCHAR2(200),
	PRDT_NAME_ENG	VARCHAR2(200),
	PRDT_CAPA	VARCHAR2(20),
	PRDT_DESC	CLOB,
	USAGE		CLOB,
	PRDT_INFORM	CLOB,
	CSTMR_AMT	NUMBER(12),
	LPICTURE	VARCHAR2(100),
	MPICTURE	VARCHAR2(100),
	SPICTURE	VARCHAR2(100),
	WEB_DIS_FL	VARCHAR2(1),
	RMK			VARCHAR2(200),
	REG_DTE		DATE,
	REG_ID		VARCHAR2(20),
	CHG_DTE		DATE,
	CHG_ID		VARCHAR2(20),
	AP_PRDT_CD	VARCHAR2(20),
	CSTMR_PRICE	VARCHAR2(20),
	REFILL_FL	VARCHAR2(1),
	PRODUCT_FL	VARCHAR2(1),
	PRODUCT_DATE	VARCHAR2(10),
	PROBLUM		CLOB,
	ATTACH_FILE_1	VARCHAR2(100),
	ATTACH_FILE_2	VARCHAR2(100),
	ATTACH_FILE_3	VARCHAR2(100),
	ATTACH_FILE_4	VARCHAR2(100)
);

-- 국문 사이트 최상위 브랜드 (seed) : 과거 시스템 브랜드와 매핑되어 있어 그 아래 브랜드/제품은 과거 시스템에도 등록된다
MERGE INTO UPRD01MT (BrandCd, SiteCd, BrandNm, UppBrandCd, BrandLevel, UseFl, OrderBy, FstRegDate, RegId, FnlModDate, ModId)
	KEY (BrandCd) VALUES ('1', 'ALL', '아모레퍼시픽', NULL, 0, 'Y', 0, SYSDATE, 'sysadmin', SYSDATE, 'sysadmin');
MERGE INTO UPRD01CT KEY (CdTp, NewCd) VALUES ('B', '1', '0', 'Y');

-- 제품 마스터
CREATE TABLE IF NOT EXISTS UPRD02MT (
	PrdtCd		VARCHAR2(20) PRIMARY KEY,
	LangCd		VARCHAR2(5),
	BrandCd		VARCHAR2(10),
	SiteCd		VARCHAR2(20),
	PrdtNm		VARCHAR2(200),
	PrdtNmEng	VARCHAR2(200),
	PrdtVol		VARCHAR2(20),
	VolUnit		VARCHAR2(10),
	PrdtDesc	CLOB,
	PrdtDescSmry	CLOB,
	Usage		CLOB,
	RelInfo		CLOB,
	SelPrc		NUMBER(12),
	PurPrc		VARCHAR2(20),
	RefPrc		VARCHAR2(20),
	SaleUnit	VARCHAR2(10),
	PackUnit	VARCHAR2(10),
	MgtPrdtCd	VARCHAR2(20),
	FstPdtDate	VARCHAR2(10),
	PdtFl		VARCHAR2(1),
	RefllFl		VARCHAR2(1),
	PrblItem	CLOB,
	WebDispFl	VARCHAR2(1),
	UseFl		VARCHAR2(1),
	lPrdtImg	VARCHAR2(100),
	MPrdtImg	VARCHAR2(100),
	SPrdtImg	VARCHAR2(100),
	lTxtImg		VARCHAR2(100),
	MTxtImg		VARCHAR2(100),
	STxtImg		VARCHAR2(100),
	DescImg		VARCHAR2(100),
	OlPrdtImg	VARCHAR2(100),
	OmPrdtImg	VARCHAR2(100),
	OsPrdtImg	VARCHAR2(100),
	IlPrdtImg	VARCHAR2(100),
	ImPrdtImg	VARCHAR2(100),
	IsPrdtImg	VARCHAR2(100),
	Notes1		VARCHAR2(200),
	Notes2		VARCHAR2(200),
	Notes3		VARCHAR2(200),
	Notes4		VARCHAR2(200),
	OneLnDesc	VARCHAR2(1000),
	OrdSeq		NUMBER(10),
	HotIconFl	VARCHAR2(1),
	BestIconFl	VARCHAR2(1),
	NewIconFl	VARCHAR2(1),
	TypeCd		VARCHAR2(10),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- 제품 추가정보 (항목코드별 값)
CREATE TABLE IF NOT EXISTS UPRD02DT (
	PrdtCd		VARCHAR2(20),
	Cd			VARCHAR2(20),
	Seq			NUMBER(10),
	Value		VARCHAR2(1000),
	RelImg1		VARCHAR2(100),
	RelImg2		VARCHAR2(100),
	Notes1		VARCHAR2(200),
	Notes2		VARCHAR2(200),
	PrdtFl		VARCHAR2(1),
	DispFl		VARCHAR2(1),
	UseFl		VARCHAR2(1),
	OrderBy		NUMBER(5),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (PrdtCd, Cd, Seq)
);

-- 사이트별 제품 관련정보 (오프라인 매장 등)
CREATE TABLE IF NOT EXISTS UPRD03DT (
	SiteCd		VARCHAR2(20),
	Cd			VARCHAR2(20),
	Seq			NUMBER(10),
	PrdtCd		VARCHAR2(20),
	PrdtDesc	VARCHAR2(4000),
	Usage		VARCHAR2(4000),
	RelInfo		VARCHAR2(4000),
	Value		VARCHAR2(1000),
	RelImg1		VARCHAR2(100),
	RelImg2		VARCHAR2(100),
	Notes1		VARCHAR2(200),
	Notes2		VARCHAR2(200),
	DispFl		VARCHAR2(1),
	UseFl		VARCHAR2(1),
	OrderBy		NUMBER(5),
	CatCd		VARCHAR2(20),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq)
);

-- 제품 라인
CREATE TABLE IF NOT EXISTS UPRD04MT (
	LineCd		VARCHAR2(10) PRIMARY KEY,
	SiteCd		VARCHAR2(20),
	LineCat		VARCHAR2(10),
	LineNm		VARCHAR2(100),
	LineDesc	VARCHAR2(4000),
	UppLineCd	VARCHAR2(10),
	LineLev		NUMBER(2),
	TitleImg	VARCHAR2(100),
	Notes		VARCHAR2(200),
	UseFl		VARCHAR2(1),
	OrderBy		NUMBER(5),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20)
);

-- 라인별 제품
CREATE TABLE IF NOT EXISTS UPRD04DT (
	LineCd		VARCHAR2(10),
	PrdtCd		VARCHAR2(20),
	AddImg1		VARCHAR2(100),
	AddImg2		VARCHAR2(100),
	Notes		VARCHAR2(200),
	UseFl		VARCHAR2(1),
	OrderBy		NUMBER(5),
	CateCd		VARCHAR2(20),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (LineCd, PrdtCd)
);

-- 사이트별 제품 관련정보2 (마스터)
CREATE TABLE IF NOT EXISTS UPRD05MT (
	SiteCd		VARCHAR2(20),
	Cd			VARCHAR2(20),
	Seq			NUMBER(10),
	Year		VARCHAR2(4),
	Month		VARCHAR2(2),
	Title		VARCHAR2(200),
	Contents	VARCHAR2(4000),
	ContentsURL	VARCHAR2(200),
	ThumbnailImg	VARCHAR2(100),
	MainImg		VARCHAR2(100),
	Notes		VARCHAR2(200),
	DispFl		VARCHAR2(1),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq)
);

-- 사이트별 제품 관련정보2 (상세 : 제품)
CREATE TABLE IF NOT EXISTS UPRD05DT (
	SiteCd		VARCHAR2(20),
	Cd			VARCHAR2(20),
	Seq			NUMBER(10),
	PrdtCd		VARCHAR2(20),
	Contents	VARCHAR2(4000),
	RelImg1		VARCHAR2(100),
	RelImg2		VARCHAR2(100),
	Notes		VARCHAR2(200),
	DispFl		VARCHAR2(1),
	OrderBy		NUMBER(5),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq, PrdtCd)
);

-- 제품 옵션
CREATE TABLE IF NOT EXISTS UPRD06DT (
	Seq			NUMBER(20),
	PrdtCd		VARCHAR2(20),
	Cd			VARCHAR2(10),
	RelPrdtCd	VARCHAR2(20),
	OptNm1		VARCHAR2(50),
	OptNm2		VARCHAR2(50),
	SelPrc		NUMBER(12),
	PurPrc		VARCHAR2(20),
	SrcPlace	VARCHAR2(3),
	Qty			NUMBER(10),
	OptLImg		VARCHAR2(100),
	OptSImg		VARCHAR2(100),
	Notes1		VARCHAR2(100),
	Notes2		VARCHAR2(100),
	DispFl		VARCHAR2(1),
	UseFl		VARCHAR2(1),
	OrderBy		NUMBER(5),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (PrdtCd, Cd, Seq)
);

-- 브랜드/라인 탭 그룹
CREATE TABLE IF NOT EXISTS UPRD07MT (
	BrandCd		VARCHAR2(10),
	TabGroupSeq	VARCHAR2(10),
	SiteCd		VARCHAR2(20),
	CdTp		VARCHAR2(1),
	Notes		VARCHAR2(200),
	PostScptDspFl	VARCHAR2(1),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (BrandCd, TabGroupSeq)
);

-- 브랜드/라인 탭
CREATE TABLE IF NOT EXISTS UPRD07DT (
	BrandCd		VARCHAR2(10),
	TabCd		VARCHAR2(40),
	TabGroupSeq	VARCHAR2(10),
	SiteCd		VARCHAR2(20),
	TabNm		VARCHAR2(100),
	OrderBy		NUMBER(5),
	UseFl		VARCHAR2(1),
	PostScptFl	VARCHAR2(1),
	Url			VARCHAR2(200),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (BrandCd, TabCd, TabGroupSeq)
);

-- 제품별 탭 컨텐츠
CREATE TABLE IF NOT EXISTS UPRD08DT (
	PrdtCd		VARCHAR2(20),
	TabCd		VARCHAR2(40),
	PrdtTabDtlSeq	NUMBER(10),
	CdTp		VARCHAR2(1),
	CntTpCd		VARCHAR2(1),
	CntVarchar	VARCHAR2(4000),
	CntClob		CLOB,
	CntImage	VARCHAR2(200),
	CntFlash	VARCHAR2(200),
	CntMovie	VARCHAR2(200),
	CntProduct	VARCHAR2(200),
	TabCntOrder	NUMBER(5),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (PrdtCd, TabCd, PrdtTabDtlSeq)
);

-- Apmall(쇼핑몰) 제품 : 쇼핑몰이 관리하는 정보 (이 프로그램은 읽기만 한다)
CREATE TABLE IF NOT EXISTS UPRD09MT (
	ApmallPrdtCd	VARCHAR2(20) PRIMARY KEY,
	PrdtCd		VARCHAR2(20),
	PrdtNm		VARCHAR2(200),
	SelPrc		NUMBER(12),
	SaleFl		VARCHAR2(1)
);

-- 제품 사용후기
CREATE TABLE IF NOT EXISTS UPRD11MT (
	SiteCd		VARCHAR2(20),
	Seq			NUMBER(10),
	PrdtCd		VARCHAR2(20),
	Title		VARCHAR2(300),
	Contents	CLOB,
	CstmId		VARCHAR2(20),
	CstmNm		VARCHAR2(50),
	ReadCnt		NUMBER(10),
	RecomCnt	NUMBER(10),
	PrdAvgScore	NUMBER(5,2),
	DispFl		VARCHAR2(1),
	PointFl		VARCHAR2(1),
	PointSeq	NUMBER(10),
	DelFl		VARCHAR2(1),
	DelDate		DATE,
	Ip			VARCHAR2(40),
	Notes1		VARCHAR2(200),
	Notes2		VARCHAR2(200),
	BestFl		VARCHAR2(1),
	Gnrt		VARCHAR2(10),
	SkinTp		VARCHAR2(20),
	SkinTrb		VARCHAR2(20),
	MobileFl	VARCHAR2(1),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	FnlModDate	DATE,
	ModId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Seq)
);

-- 제품 사용후기 코멘트
CREATE TABLE IF NOT EXISTS UPRD11DT (
	SiteCd		VARCHAR2(20),
	Seq			NUMBER(10),
	ReplySeq	NUMBER(10),
	Contents	VARCHAR2(4000),
	RegNm		VARCHAR2(50),
	IP			VARCHAR2(40),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Seq, ReplySeq)
);

-- 제품 사용후기 추천 이력
CREATE TABLE IF NOT EXISTS UPRD11HT (
	SiteCd		VARCHAR2(20),
	Seq			NUMBER(10),
	RecmId		VARCHAR2(40),
	IP			VARCHAR2(40),
	FstRegDate	DATE,
	RegId		VARCHAR2(20)
);

-- 제품 사용후기 첨부파일
CREATE TABLE IF NOT EXISTS UPRD11FT (
	SiteCd		VARCHAR2(20),
	Seq			NUMBER(10),
	SubSeq		NUMBER(5),
	FileExt		VARCHAR2(10),
	FileSize	NUMBER(12),
	FilePath	VARCHAR2(300),
	FileNm		VARCHAR2(200),
	Notes		VARCHAR2(200),
	IP			VARCHAR2(40),
	FstRegDate	DATE,
	RegId		VARCHAR2(20),
	PRIMARY KEY (SiteCd, Seq, SubSeq)
);

-- ERP 제품 (ERP 스키마 WEBDBA : ERP 가 관리하고 이 프로그램은 읽기만 한다)
CREATE SCHEMA IF NOT EXISTS WEBDBA;

CREATE TABLE IF NOT EXISTS WEBDBA.WPRD11MT (
	PrdCd		VARCHAR2(20) PRIMARY KEY,
	BrandNm		VARCHAR2(100),
	PrdNm		VARCHAR2(200),
	PrdEngNm	VARCHAR2(200),
	PrdStatCd	VARCHAR2(10),
	PrdGradeCd	VARCHAR2(10),
	PrdVol		VARCHAR2(20),
	VolUnit		VARCHAR2(10),
	RegDate		VARCHAR2(8),
	UpdDate		VARCHAR2(8),
	ORIGIN		VARCHAR2(50)
);

CREATE TABLE IF NOT EXISTS WEBDBA.WPRD12MT (
	PrdCd		VARCHAR2(20),
	TRNSCTPRCLISTTP	VARCHAR2(1),
	StdUnitPrc	VARCHAR2(20),
	SuppPrc		VARCHAR2(20),
	PRIMARY KEY (PrdCd, TRNSCTPRCLISTTP)
);

-- ERP 제품 (seed)
MERGE INTO WEBDBA.WPRD11MT KEY (PrdCd) VALUES
	('110001', '설화수', '자음생크림', 'Concentrated Ginseng Renewing Cream', '01', 'A', '60', 'ml', '20090301', '20100105', '대한민국'),
	('110002', '설화수', '윤조에센스', 'First Care Activating Serum', '01', 'A', '90', 'ml', '20090301', '20100105', '대한민국'),
	('120001', '려', '자양윤모 샴푸', 'Jayang Yunmo Shampoo', '01', 'B', '400', 'ml', '20090401', '20090401', '대한민국'),
	('130001', '오설록', '세작', 'Sejak Green Tea', '09', NULL, '80', 'g', '20080101', '20080101', '대한민국');
MERGE INTO WEBDBA.WPRD12MT KEY (PrdCd, TRNSCTPRCLISTTP) VALUES
	('110001', 'Z', '150000', '90000'),
	('110002', 'Z', '85000', '51000'),
	('120001', 'Z', '12000', '7200'),
	('120001', 'A', '11000', '6600'),
	('130001', 'Z', '30000', '18000');

-- Apmall 제품 (seed)
MERGE INTO UPRD09MT KEY (ApmallPrdtCd) VALUES
	('AP110001', '110001', '설화수 자음생크림', 150000, 'Y'),
	('AP110002', '110002', '설화수 윤조에센스', 85000, 'Y'),
	('AP120001', '120001', '려 자양윤모 샴푸', 12000, 'Y'),
	('AP120002', '120002', '려 자양윤모 린스', 11000, 'N'),
	('AP130001', '130001', '오설록 세작', 30000, 'Y');
