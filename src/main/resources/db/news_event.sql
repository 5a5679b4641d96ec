-- news_event : tables, procedures and seed rows

-- 기초코드 (base 영역 테이블 : 코드명 조회에 쓰는 컬럼만)
CREATE TABLE IF NOT EXISTS UCOM02DT (
	GroupCd		VARCHAR2(10),
	Cd			VARCHAR2(20),
	Nm			VARCHAR2(200)
);
ALTER TABLE UCOM02DT ADD COLUMN IF NOT EXISTS GroupCd VARCHAR2(10);
ALTER TABLE UCOM02DT ADD COLUMN IF NOT EXISTS Cd VARCHAR2(20);
ALTER TABLE UCOM02DT ADD COLUMN IF NOT EXISTS Nm VARCHAR2(200);

-- 코드명 조회 함수 ufo_getCdNm(그룹코드, 코드)
CREATE ALIAS IF NOT EXISTS UFO_GETCDNM AS $$
String getCdNm(java.sql.Connection con, String groupCd, String cd) throws java.sql.SQLException {
	try (java.sql.PreparedStatement pstmt = con.prepareStatement("SELECT MAX(Nm) FROM UCOM02DT WHERE GroupCd = ? AND Cd = ?")) {
		pstmt.setString(1, groupCd);
		pstmt.setString(2, cd);
		try (java.sql.ResultSet rs = pstmt.executeQuery()) {
			return rs.next() ? rs.getString(1) : null;
		}
	}
}
$$;

-- 뉴스 마스터
CREATE TABLE IF NOT EXISTS UNEW01MT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	TarSiteCd		VARCHAR2(10),
	LangCd			VARCHAR2(10),
	Title			VARCHAR2(500),
	Contents		CLOB,
	LinkURL1		VARCHAR2(500),
	LinkURL2		VARCHAR2(500),
	RelateURL		VARCHAR2(500),
	BannerImg		VARCHAR2(300),
	SNewsImg		VARCHAR2(300),
	MNewsImg		VARCHAR2(300),
	LNewsImg		VARCHAR2(300),
	PopupFl			VARCHAR2(1),
	PopupWidth		NUMBER(5),
	PopupHeight		NUMBER(5),
	PopupTop		NUMBER(5),
	PopupLeft		NUMBER(5),
	DispFl			VARCHAR2(1),
	RepDispFl		VARCHAR2(1),
	StDate			VARCHAR2(8),
	EndDate			VARCHAR2(8),
	Notes1			VARCHAR2(500),
	Notes2			VARCHAR2(500),
	ReadCnt			NUMBER(10),
	MobileThumImg	VARCHAR2(300),
	MobileImg1		VARCHAR2(300),
	MobileImg2		VARCHAR2(300),
	MobileConts		VARCHAR2(4000),
	MobileNote		VARCHAR2(4000),
	MobileFl		VARCHAR2(1),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	FnlModDate		DATE,
	ModId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq)
);

-- 뉴스 댓글
CREATE TABLE IF NOT EXISTS UNEW01DT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	SubSeq			NUMBER(10),
	CstmId			VARCHAR2(20),
	CstmNm			VARCHAR2(100),
	Contents		VARCHAR2(4000),
	Score			NUMBER(5),
	Notes1			VARCHAR2(500),
	IP				VARCHAR2(50),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq, SubSeq)
);

-- 뉴스 첨부파일
CREATE TABLE IF NOT EXISTS UNEW01FT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	SubSeq			NUMBER(10),
	FileExt			VARCHAR2(10),
	FileSize		NUMBER(15),
	FilePath		VARCHAR2(500),
	FileNm			VARCHAR2(300),
	Notes			VARCHAR2(500),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq, SubSeq)
);

-- 이벤트 마스터
CREATE TABLE IF NOT EXISTS UEVT01MT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	TarSiteCd		VARCHAR2(10),
	LangCd			VARCHAR2(10),
	BrandCd			VARCHAR2(10),
	TpCd			VARCHAR2(10),
	OnoffCd			VARCHAR2(10),
	Title			VARCHAR2(500),
	Contents		CLOB,
	LinkURL1		VARCHAR2(500),
	LinkURL2		VARCHAR2(500),
	EntryURL		VARCHAR2(500),
	WinnerURL		VARCHAR2(500),
	EventImg		VARCHAR2(300),
	BannerImg		VARCHAR2(300),
	MobileBannerImg	VARCHAR2(300),
	MobileImg		VARCHAR2(300),
	MobileFl		VARCHAR2(1),
	StDate			VARCHAR2(8),
	EndDate			VARCHAR2(8),
	DispStDate		VARCHAR2(8),
	DispEndDate		VARCHAR2(8),
	WinnerFl		VARCHAR2(1),
	WinnerDate		VARCHAR2(8),
	DispFl			VARCHAR2(1),
	Notes1			VARCHAR2(500),
	Notes2			VARCHAR2(500),
	ReadCnt			NUMBER(10),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	FnlModDate		DATE,
	ModId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq)
);

-- 이벤트 댓글
CREATE TABLE IF NOT EXISTS UEVT01DT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	SubSeq			NUMBER(10),
	CstmId			VARCHAR2(20),
	CstmNm			VARCHAR2(100),
	Contents		VARCHAR2(4000),
	Score			NUMBER(5),
	Notes1			VARCHAR2(500),
	IP				VARCHAR2(50),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq, SubSeq)
);

-- 이벤트 응모자
CREATE TABLE IF NOT EXISTS UEVT02DT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	CstmId			VARCHAR2(20),
	Contents		VARCHAR2(4000),
	WinFl			VARCHAR2(1),
	Notes1			VARCHAR2(500),
	Notes2			VARCHAR2(500),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	FnlModDate		DATE,
	ModId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq, CstmId)
);

-- 이벤트 제품 (제품 이벤트 : Cd = 'PRD')
CREATE TABLE IF NOT EXISTS UEVT03DT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	PrdtCd			VARCHAR2(20),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq, PrdtCd)
);

-- 이벤트 응모내역 (사이트 화면에서 응모)
CREATE TABLE IF NOT EXISTS UEVT04DT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	EvtSeq			NUMBER(10),
	Seq				NUMBER(10),
	CstmId			VARCHAR2(20),
	CstmNm			VARCHAR2(100),
	PrizeFl			VARCHAR2(1),
	DelYn			VARCHAR2(1),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	FnlModDate		DATE,
	ModId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, EvtSeq, Seq)
);

-- 뷰티클래스 마스터
CREATE TABLE IF NOT EXISTS UEVT10MT (
	SITECD			VARCHAR2(10),
	SEQ				NUMBER(10),
	CLASSNAME		VARCHAR2(200),
	MEMBER_YN		VARCHAR2(1),
	TRAINER			VARCHAR2(100),
	VENUE			VARCHAR2(200),
	PAYCONUNTER		VARCHAR2(200),
	SYSNOPSYS		VARCHAR2(4000),
	FROM_DATE		DATE,
	END_DATE		DATE,
	ETC				VARCHAR2(4000),
	REGID			VARCHAR2(20),
	REGDATE			DATE,
	MODID			VARCHAR2(20),
	MODDATE			DATE,
	USE_YN			VARCHAR2(1),
	PRIMARY KEY (SITECD, SEQ)
);
CREATE SEQUENCE IF NOT EXISTS UEVT10MT_KEY_SEQ START WITH 1 INCREMENT BY 1;

-- 뷰티클래스 일정
CREATE TABLE IF NOT EXISTS UEVT11DT (
	SITECD			VARCHAR2(10),
	SEQ				NUMBER(10),
	CLASS_NO		NUMBER(10),
	CLASS_DATE		DATE,
	FROM_HH			VARCHAR2(2),
	FROM_MM			VARCHAR2(2),
	TO_HH			VARCHAR2(2),
	TO_MM			VARCHAR2(2),
	FEE				NUMBER(10),
	AVAIL_SLOT		NUMBER(5),
	MAX_SLOT		NUMBER(5),
	REGID			VARCHAR2(20),
	REGDATE			DATE,
	MODID			VARCHAR2(20),
	MODDATE			DATE,
	PRIMARY KEY (SITECD, SEQ, CLASS_NO)
);

-- 뷰티클래스 예약 (사이트 화면에서 예약)
CREATE TABLE IF NOT EXISTS UEVT12DT (
	SITECD			VARCHAR2(10),
	SEQ				NUMBER(10),
	SELECTNO		NUMBER(10),
	MEMNO			NUMBER(10),
	CLASS_DATE		DATE,
	NRIC			VARCHAR2(20),
	FIRST_NAME		VARCHAR2(100),
	LAST_NAME		VARCHAR2(100),
	MOBILE_NO		VARCHAR2(20),
	EMAIL			VARCHAR2(100),
	PAYMENT_MADE	VARCHAR2(1),
	ETC				VARCHAR2(4000),
	REGDATE			DATE,
	MODID			VARCHAR2(20),
	MODDATE			DATE
);

-- QUIZ / POLL 마스터
CREATE TABLE IF NOT EXISTS UPOL01MT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	Subject			VARCHAR2(500),
	ContentsURL		VARCHAR2(500),
	ThumbnailImg	VARCHAR2(300),
	MainImg			VARCHAR2(300),
	Desctn			VARCHAR2(4000),
	StDate			VARCHAR2(8),
	EndDate			VARCHAR2(8),
	TotalCnt		NUMBER(10),
	ItemFl			VARCHAR2(1),
	DispFl			VARCHAR2(1),
	Notes			VARCHAR2(500),
	AcesFl			VARCHAR2(1),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	FnlModDate		DATE,
	ModId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq)
);

-- QUIZ / POLL 항목
CREATE TABLE IF NOT EXISTS UPOL01DT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	ItemSeq			NUMBER(5),
	Contents		VARCHAR2(1000),
	Desctn			VARCHAR2(4000),
	HitCnt			NUMBER(10),
	AnswerFl		VARCHAR2(1),
	DispFl			VARCHAR2(1),
	Notes			VARCHAR2(500),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	FnlModDate		DATE,
	ModId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq, ItemSeq)
);

-- QUIZ / POLL 참여내역
CREATE TABLE IF NOT EXISTS UPOL01HT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	CstmId			VARCHAR2(20),
	ItemSeq			NUMBER(5),
	Contents		VARCHAR2(4000),
	Score			NUMBER(5),
	PrizeFl			VARCHAR2(1),
	Notes			VARCHAR2(500),
	FstRegDate		DATE,
	RegId			VARCHAR2(20)
);

-- QUIZ / POLL 의견글
CREATE TABLE IF NOT EXISTS UPOL01CT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	SubSeq			NUMBER(10),
	CstmId			VARCHAR2(20),
	CstmNm			VARCHAR2(100),
	Contents		VARCHAR2(4000),
	Score			NUMBER(5),
	Notes1			VARCHAR2(500),
	IP				VARCHAR2(50),
	FstRegDate		DATE,
	RegId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq, SubSeq)
);

-- QUIZ / POLL 참여권한
CREATE TABLE IF NOT EXISTS UPOL01AT (
	SiteCd			VARCHAR2(10),
	Cd				VARCHAR2(10),
	Seq				NUMBER(10),
	CstmId			VARCHAR2(20),
	RegDate			DATE,
	RegId			VARCHAR2(20),
	PRIMARY KEY (SiteCd, Cd, Seq, CstmId)
);

-- 뷰티클래스 예약은 사이트 화면에서 들어온다 : 예약 관리 화면이 볼 클래스와 예약
INSERT INTO UEVT10MT (SITECD, SEQ, CLASSNAME, MEMBER_YN, TRAINER, VENUE, PAYCONUNTER, SYSNOPSYS, FROM_DATE, END_DATE, ETC, REGID, REGDATE, MODID, MODDATE, USE_YN)
	VALUES ('SG', 9001, 'Skin Care Basics', 'Y', 'Jane Lim', 'Orchard Store', 'Counter 3', 'Cleansing and moisturising', DATE '2026-01-05', DATE '2026-01-30', NULL, 'sysadmin', SYSDATE, 'sysadmin', SYSDATE, 'Y');
INSERT INTO UEVT11DT (SITECD, SEQ, CLASS_NO, CLASS_DATE, FROM_HH, FROM_MM, TO_HH, TO_MM, FEE, AVAIL_SLOT, MAX_SLOT, REGID, REGDATE, MODID, MODDATE)
	VALUES ('SG', 9001, 1, DATE '2026-01-10', '10', '00', '12', '00', 30, 10, 10, 'sysadmin', SYSDATE, 'sysadmin', SYSDATE);
INSERT INTO UEVT11DT (SITECD, SEQ, CLASS_NO, CLASS_DATE, FROM_HH, FROM_MM, TO_HH, TO_MM, FEE, AVAIL_SLOT, MAX_SLOT, REGID, REGDATE, MODID, MODDATE)
	VALUES ('SG', 9001, 2, DATE '2026-01-17', '14', '00', '16', '30', 30, 10, 10, 'sysadmin', SYSDATE, 'sysadmin', SYSDATE);
INSERT INTO UEVT12DT (SITECD, SEQ, SELECTNO, MEMNO, CLASS_DATE, NRIC, FIRST_NAME, LAST_NAME, MOBILE_NO, EMAIL, PAYMENT_MADE, ETC, REGDATE)
	VALUES ('SG', 9001, 1, 101, DATE '2026-01-10', 'S1234567A', 'Mei', 'Tan', '91234567', 'mei@example.com', 'N', NULL, SYSDATE);
INSERT INTO UEVT12DT (SITECD, SEQ, SELECTNO, MEMNO, CLASS_DATE, NRIC, FIRST_NAME, LAST_NAME, MOBILE_NO, EMAIL, PAYMENT_MADE, ETC, REGDATE)
	VALUES ('SG', 9001, 2, 102, DATE '2026-01-17', 'S7654321B', 'Wei', 'Lee', '98765432', 'wei@example.com', 'Y', NULL, SYSDATE);

-- 이벤트 응모내역은 사이트 화면에서 들어온다 : 응모내역 관리 화면이 볼 응모
INSERT INTO UEVT04DT (SiteCd, Cd, EvtSeq, Seq, CstmId, CstmNm, PrizeFl, DelYn, FstRegDate, RegId)
	VALUES ('EVTS', 'EV', 1, 1, 'evtapply1', '김응모', 'N', 'N', SYSDATE, 'evtapply1');
INSERT INTO UEVT04DT (SiteCd, Cd, EvtSeq, Seq, CstmId, CstmNm, PrizeFl, DelYn, FstRegDate, RegId)
	VALUES ('EVTS', 'EV', 1, 2, 'evtapply2', '이응모', 'N', 'N', SYSDATE, 'evtapply2');
INSERT INTO UEVT04DT (SiteCd, Cd, EvtSeq, Seq, CstmId, CstmNm, PrizeFl, DelYn, FstRegDate, RegId)
	VALUES ('EVTS', 'EV', 1, 3, 'evtapply3', '박응모', 'N', 'Y', SYSDATE, 'evtapply3');
