-- base : zip codes, sites, codes, categories

-- 우편번호 (구 우편번호)
CREATE TABLE KZIP01MT (
	Zipcode1	VARCHAR2(3),
	Zipcode2	VARCHAR2(3),
	Seq			NUMBER(10),
	City		VARCHAR2(50),
	Area		VARCHAR2(50),
	Town		VARCHAR2(100),
	Village		VARCHAR2(100),
	Building	VARCHAR2(200),
	Address		VARCHAR2(300),
	PRIMARY KEY (Zipcode1, Zipcode2, Seq)
);

-- 신규 우편번호 (도로명)
CREATE TABLE APZIPCODE_NEW (
	ZIPCODE			VARCHAR2(6),
	SEQ				NUMBER(10),
	SIDO			VARCHAR2(50),
	SIGUNGU			VARCHAR2(50),
	ROADNM			VARCHAR2(100),
	GRNDUDRGSCCD	VARCHAR2(1),
	STRCMAINNO		NUMBER(5),
	STRCDETANO		NUMBER(5),
	STTTTWNMNM		VARCHAR2(100),
	STRCNM			VARCHAR2(200),
	STRCASTRNOCD	VARCHAR2(30),
	PRIMARY KEY (ZIPCODE, SEQ)
);

INSERT INTO KZIP01MT VALUES ('135', '080', 1, '서울', '강남구', '역삼동', NULL, NULL, '서울 강남구 역삼동');
INSERT INTO KZIP01MT VALUES ('135', '081', 2, '서울', '강남구', '역삼1동', NULL, '아모레빌딩', '서울 강남구 역삼1동 아모레빌딩');
INSERT INTO KZIP01MT VALUES ('140', '130', 3, '서울', '용산구', '한강로2가', NULL, NULL, '서울 용산구 한강로2가');
INSERT INTO KZIP01MT VALUES ('612', '010', 4, '부산', '해운대구', '우동', NULL, NULL, '부산 해운대구 우동');

INSERT INTO APZIPCODE_NEW VALUES ('04386', 1, '서울특별시', '용산구', '한강대로', '0', 100, 0, '한강로2가', '아모레퍼시픽', '1117010500101001');
INSERT INTO APZIPCODE_NEW VALUES ('06236', 2, '서울특별시', '강남구', '테헤란로', '0', 152, 0, '역삼동', '강남파이낸스센터', '1168010100107370');
INSERT INTO APZIPCODE_NEW VALUES ('48058', 3, '부산광역시', '해운대구', '센텀중앙로', '0', 79, 0, '우동', '센텀사이언스파크', '2635010500115140');
