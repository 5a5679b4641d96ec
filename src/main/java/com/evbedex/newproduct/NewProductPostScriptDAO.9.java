package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import com.evbedex.newproduct.entity.BestProductEntity;
import com.evbedex.newproduct.entity.NewPrdtPSMastEntity;
import com.evbedex.newproduct.entity.PSReviewEntity;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * @Class Name : NewProductPostScriptDAO.java
 * @Description : 신상후기 DAO Class
 */
public class NewProductPostScriptDAO extends UFOBaseDAO {

	/**
	 * @Method Name searchBestPSInReview1
	 * @Description 신상후기 후기 상품별 베스트(리뷰) 검색
	 * @param UFORequest
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchBestPSInReview1(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT        ");
		strSql.append("\n").append("    b.expseq       "); // 신상후기 순번
		strSql.append("\n").append("   ,b.seq         "); // 신상후기 순번
		strSql.append("\n").append("   ,b.cd          "); // 리뷰(02) , 이미지(03)
		strSql.append("\n").append("   ,b.subseq      "); // 서브순번
		strSql.append("\n").append("   ,a.cstmid       "); //회원아이디
		strSql.append("\n").append("   ,b.value as bestThumImg  "); //신규상품후기 베스트 이미지
		strSql.append("\n").append("   ,e.prdtCd  "); //상품코드
		strSql.append("\n").append("   ,e.prdtNm "); //상품명
		strSql.append("\n").append("   ,e.sprdtImg"); //스몰상품 이미지
		strSql.append("\n").append("   ,c.value     "); //한정상품코드
		strSql.append("\n").append("   FROM         ");
		strSql.append("\n").append("    UPST02MT d    "); //신상후기 마스터
		strSql.append("\n").append("   ,UPST03DT a    "); //신상후기 고객 디테일
		strSql.append("\n").append("   ,UPST04DT b     "); //신상후기 관리 (리뷰,이미지)
		strSql.append("\n").append("   ,UPST02DT c   "); //PD,PT키
		strSql.append("\n").append("   ,UPRD02MT e   "); //상품마스터
		strSql.append("\n").append("   WHERE          ");
		strSql.append("\n").append("   d.sitecd = ?  "); //사이트코드    1
		strSql.append("\n").append("   AND d.expseq = a.expseq ");
		strSql.append("\n").append("   AND a.expseq = b.expseq "); //신상후기 순번
		strSql.append("\n").append("   AND a.seq = b.seq       "); //신상후기 순번
		strSql.append("\n").append("   AND a.expseq = c.expseq  "); //신상후기 순번
		strSql.append("\n").append("   AND c.value = e.prdtcd");
		strSql.append("\n").append("   AND c.value = ?  "); //한정상품코드    1
		strSql.append("\n").append("   AND c.cd = 'PD'  "); //PD키
		strSql.append("\n").append("   AND b.cd ='02'    "); //리뷰
		strSql.append("\n").append("   AND a.bestfl ='Y'   "); //베스트여부
		if (!info.isSpace("dispfl")) {
			strSql.append("\n").append("   AND d.dispfl = ? ");
		}
		strSql.append("\n").append("   AND e.usefl ='Y'"); //사용여부
		strSql.append("\n").append("  AND e.webdispfl ='Y'   "); //웹전시여부
		strSql.append("\n").append("   AND d.endate < TO_CHAR(SYSDATE,'YYYYMMDD') ");
		strSql.append("\n").append("   ORDER BY a.fstregdate DESC   "); //최근 등록순

		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd")); //사이트코드
			pstmt.setString(index++, info.getString("prdtCd")); //한정상품코드

			if (!info.isSpace("dispfl"))
				pstmt.setString(index++, info.getString("dispfl")); //전시여부

			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new PSReviewEntity());

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInReview1", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * @Method Name getBestPSInReviewCnt1
	 * @Description 신상후기 후기 상품별 베스트(리뷰) 카운트
	 * @param UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int getBestPSInReviewCnt1(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("   SELECT          ");
		strSql.append("\n").append("     COUNT(*) CNT\t ");
		strSql.append("\n").append("   FROM         ");
		strSql.append("\n").append("    UPST02MT d    "); //신상후기 마스터
		strSql.append("\n").append("   ,UPST03DT a    "); //신상후기 고객 디테일
		strSql.append("\n").append("   ,UPST04DT b     "); //신상후기 관리 (리뷰,이미지)
		strSql.append("\n").append("   ,UPST02DT c   "); //PD,PT키
		strSql.append("\n").append("   ,UPRD02MT e   "); //상품마스터
		strSql.append("\n").append("   WHERE          ");
		strSql.append("\n").append("   d.sitecd = ?  "); //사이트코드    1
		strSql.append("\n").append("   AND d.expseq = a.expseq ");
		strSql.append("\n").append("   AND a.expseq = b.expseq "); //신상후기 순번
		strSql.append("\n").append("   AND a.seq = b.seq       "); //신상후기 순번
		strSql.append("\n").append("   AND a.expseq = c.expseq  "); //신상후기 순번
		strSql.append("\n").append("   AND c.value = e.prdtcd");
		strSql.append("\n").append("   AND c.value = ?  "); //한정상품코드    1
		strSql.append("\n").append("   AND c.cd = 'PD'  "); //PD키
		strSql.append("\n").append("   AND b.cd ='02'    "); //리뷰
		strSql.append("\n").append("   AND a.bestfl ='Y'   "); //베스트여부
		if (!info.isSpace("dispfl")) {
			strSql.append("\n").append("   AND d.dispfl = ? ");
		}
		strSql.append("\n").append("   AND e.usefl ='Y'"); //사용여부
		strSql.append("\n").append("   AND e.webdispfl ='Y'   "); //웹전시여부
		strSql.append("\n").append("   AND d.endate < TO_CHAR(SYSDATE,'YYYYMMDD') ");

		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;

			pstmt.setString(index++, info.getString("siteCd")); //사이트코드
			pstmt.setString(index++, info.getString("prdtCd")); //한정상품코드

			if (!info.isSpace("dispfl"))
				pstmt.setString(index++, info.getString("dispfl")); //전시여부

			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getBestPSInReviewCnt1", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);

		}

		return result;
	}

	/**
	 * @Method Name searchBestPSInProductPaging1
	 * @Description 신상후기 후기 상품별 베스트(리뷰) 페이징 검색
	 * @param UFORequest
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchBestPSInProductPaging1(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("   SELECT          ");
		strSql.append("\n").append("    b.expseq ");
		strSql.append("\n").append("   ,b.seq ");
		strSql.append("\n").append("   ,b.cd ");
		strSql.append("\n").append("   ,b.subseq ");
		strSql.append("\n").append("   ,a.cstmid ");
		strSql.append("\n").append("   ,b.value as bestThumImg ");
		strSql.append("\n").append("   ,b.notes1 as bestViewImg ");
		strSql.append("\n").append("   FROM ");
		strSql.append("\n").append("    UPST02MT d ");
		strSql.append("\n").append("   ,UPST03DT a ");
		strSql.append("\n").append("   ,UPST04DT b ");
		strSql.append("\n").append("   ,UPST02DT c   ");
		strSql.append("\n").append("   WHERE ");
		strSql.append("\n").append("   d.sitecd = ?  "); //사이트코드    1
		strSql.append("\n").append("   AND d.expseq = a.expseq ");
		strSql.append("\n").append("   AND a.expseq = b.expseq ");
		strSql.append("\n").append("   AND a.seq = b.seq ");
		strSql.append("\n").append("   AND a.expseq = c.expseq ");
		strSql.append("\n").append("   AND c.cd = 'PD' ");
		strSql.append("\n").append("   AND b.cd ='02' ");
		strSql.append("\n").append("   AND a.bestfl ='Y'  ");
		strSql.append("\n").append("   AND c.value = ? "); //한정상품코드    1
		strSql.append("\n").append("   AND d.dispfl = 'Y' ");
		strSql.append("\n").append("   ORDER BY a.fstregdate DESC ");

		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int pageSize = 10;
			int pageNo = 1;

			if (info.isExist("pageSize"))
				pageSize = info.getInt("pageSize");
			if (info.isExist("curPage"))
				pageNo = info.getInt("curPage");
			pstmt = con.prepareStatement(DAOHelper.createPageStatement(strSql.toString()), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;

			pstmt.setInt(index++, pageSize); //페이지 크기
			pstmt.setString(index++, info.getString("siteCd")); //사이트코드
			pstmt.setString(index++, info.getString("prdtCd")); //한정상품코드

			pstmt.setInt(index++, pageSize * pageNo); //페이지 크기 * 페이지 번호
			pstmt.setInt(index++, pageNo); //페이지 번호

			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new BestProductEntity());

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInProductPaging", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * @Method Name searchBestPSInProduct1
	 * @Description 신상후기 후기 상품별 베스트(리뷰) 검색
	 * @param UFORequest
	 * @return Vector
	 * @throws UFOException
	 */
	public Vector searchBestPSInProduct1(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector result = new Vector();
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("   SELECT          ");
		strSql.append("\n").append("    b.expseq ");
		strSql.append("\n").append("   ,b.seq ");
		strSql.append("\n").append("   ,b.cd ");
		strSql.append("\n").append("   ,b.subseq ");
		strSql.append("\n").append("   ,a.cstmid ");
		strSql.append("\n").append("   ,b.value as bestThumImg ");
		strSql.append("\n").append("   ,b.notes1 as bestViewImg ");
		strSql.append("\n").append("   FROM ");
		strSql.append("\n").append("    UPST02MT d ");
		strSql.append("\n").append("   ,UPST03DT a ");
		strSql.append("\n").append("   ,UPST04DT b ");
		strSql.append("\n").append("   ,UPST02DT c   ");
		strSql.append("\n").append("   WHERE ");
		strSql.append("\n").append("   d.sitecd = ?  "); //사이트코드    1
		strSql.append("\n").append("   AND d.expseq = a.expseq ");
		strSql.append("\n").append("   AND a.expseq = b.expseq ");
		strSql.append("\n").append("   AND a.seq = b.seq ");
		strSql.append("\n").append("   AND a.expseq = c.expseq ");
		strSql.append("\n").append("   AND c.cd = 'PD' ");
		strSql.append("\n").append("   AND b.cd ='02' ");
		strSql.append("\n").append("   AND a.bestfl ='Y'  ");
		strSql.append("\n").append("   AND c.value = ? "); //한정상품코드    1
		strSql.append("\n").append("   AND d.dispfl = 'Y' ");
		strSql.append("\n").append("   ORDER BY a.fstregdate DESC ");

		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			int index = 1;

			pstmt.setString(index++, info.getString("siteCd")); //사이트코드
			pstmt.setString(index++, info.getString("prdtCd")); //한정상품코드

			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			result = DAOHelper.makeVector(rs, new BestProductEntity());

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]searchBestPSInProduct", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * @Method Name getBestPSInProductCnt1
	 * @Description 신상후기 후기 상품별 베스트(리뷰) 검색 카운트
	 * @param UFORequest
	 * @return int
	 * @throws UFOException
	 */
	public int getBestPSInProductCnt1(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("   SELECT          ");
		strSql.append("\n").append("     COUNT(*) CNT\t ");
		strSql.append("\n").append("   FROM ");
		strSql.append("\n").append("    UPST02MT d ");
		strSql.append("\n").append("   ,UPST03DT a ");
		strSql.append("\n").append("   ,UPST04DT b ");
		strSql.append("\n").append("   ,UPST02DT c   ");
		strSql.append("\n").append("   WHERE ");
		strSql.append("\n").append("   d.sitecd = ?  "); //사이트코드    1
		strSql.append("\n").append("   AND d.expseq = a.expseq ");
		strSql.append("\n").append("   AND a.expseq = b.expseq ");
		strSql.append("\n").append("   AND a.seq = b.seq ");
		strSql.append("\n").append("   AND a.expseq = c.expseq ");
		strSql.append("\n").append("   AND c.cd = 'PD' ");
		strSql.append("\n").append("   AND b.cd ='02' ");
		strSql.append("\n").append("   AND a.bestfl ='Y'  ");
		strSql.append("\n").append("   AND c.value = ? "); //한정상품코드    1
		strSql.append("\n").append("   AND d.dispfl = 'Y' ");

		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd")); //사이트코드
			pstmt.setString(index++, info.getString("prdtCd")); //한정상품코드

			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			result = DAOHelper.getScalarInt(rs);

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getBestPSInProductCnt", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);
		}

		return result;
	}

	/**
	 * @Method Name selectBestPSInProduct1
	 * @Description 신상후기 베스트포스팅 선택
	 * @param UFORequest
	 * @return BestProductEntity
	 * @throws UFOException
	 */

	public BestProductEntity selectBestPSInProduct1(UFORequest info) throws UFOException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		BestProductEntity result = new BestProductEntity();
		StringBuffer strSql = new StringBuffer();

		strSql.append("\n").append(" SELECT  ");
		strSql.append("\n").append(" b.expseq ");
		strSql.append("\n").append(" ,b.seq ");
		strSql.append("\n").append(" ,b.cd ");
		strSql.append("\n").append(" ,b.subseq ");
		strSql.append("\n").append(" ,a.cstmid ");
		strSql.append("\n").append(" ,b.notes1 as bestViewImg ");
		strSql.append("\n").append(" FROM ");
		strSql.append("\n").append("  UPST02MT d ");
		strSql.append("\n").append(" ,UPST03DT a ");
		strSql.append("\n").append(" ,UPST04DT b ");
		strSql.append("\n").append(" ,UPST02DT c ");
		strSql.append("\n").append("   WHERE ");
		strSql.append("\n").append(" d.sitecd = ? ");
		strSql.append("\n").append(" AND d.expseq = a.expseq ");
		strSql.append("\n").append(" AND a.expseq = b.expseq ");
		strSql.append("\n").append(" AND a.seq = b.seq ");
		strSql.append("\n").append(" AND a.expseq = c.expseq ");
		strSql.append("\n").append(" AND b.expseq = ?  ");
		strSql.append("\n").append(" AND b.seq = ?  ");
		strSql.append("\n").append(" AND b.cd ='02' ");
		strSql.append("\n").append(" AND b.subseq = ? ");

		if (!info.isSpace("dispfl")) {
			strSql.append("\n").append("   AND d.dispfl = ? ");
		}

		try {

			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd"));
			pstmt.setString(index++, info.getString("expSeq"));
			pstmt.setString(index++, info.getString("seq"));
			pstmt.setString(index++, info.getString("subSeq"));

			if (!info.isSpace("dispfl")) {
				pstmt.setString(index++, info.getString("dispfl"));
			}
			rs = pstmt.executeQuery();
			result = (BestProductEntity) DAOHelper.makeEntity(rs, new BestProductEntity());

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]selectBestPSInProduct", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);

		}

		return result;
	}

	/**
	 * @Method Name getNewPrdtState
	 * @Description 신상후기 시작/종료/당첨/현재 일자 검색
	 * @param UFORequest
	 * @return NewPrdtPSMastEntity
	 * @throws UFOException
	 */
	public NewPrdtPSMastEntity getNewPrdtState(UFORequest info) throws UFOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		NewPrdtPSMastEntity result = null;
		StringBuffer strSql = new StringBuffer();
		strSql.append("\n").append("  SELECT     ");
		strSql.append("\n").append("   a.stDate   ");
		strSql.append("\n").append("  ,a.enDate  ");
		strSql.append("\n").append("  ,a.windate ");
		strSql.append("\n").append("  ,b.stDate   as psstdate ");
		strSql.append("\n").append("  ,b.enDate  as psendate ");
		strSql.append("\n").append("  ,b.windate as pswindate ");
		strSql.append("\n").append("  ,to_char(sysdate,'YYYYMMDD') as curday ");
		strSql.append("\n").append("  FROM ");
		strSql.append("\n").append("    UPST01MT a ");
		strSql.append("\n").append("   ,UPST02MT b ");
		strSql.append("\n").append("  WHERE ");
		strSql.append("\n").append("  a.sitecd = ? ");
		strSql.append("\n").append("  AND a.expseq =  b.expseq(+) ");
		if (!info.isSpace("expSeq")) {
			strSql.append("\n").append("  AND a.expSeq = ?  ");
			if (!info.isSpace("dispfl")) {
				strSql.append("\n").append("  AND a.dispfl = ?  ");
			}
			if (!info.isSpace("notes1")) {
				strSql.append("\n").append("  AND a.notes1 = ?  ");
			} else {
				strSql.append("\n").append("  AND a.notes1 is null");
			}
		} else if (info.isSpace("expSeq")) {
			strSql.append("\n").append("       AND a.expSeq = (SELECT MAX(expSeq) FROM UPST01MT \t");
			strSql.append("\n").append("\t\t\t\t\t\t\t\t\t\tWHERE sitecd = ?\t\t\t\t\t\t\t\t\t\t");
			if (!info.isSpace("dispfl")) {
				strSql.append("\n").append("  AND a.dispfl = ?  ");
			}
			if (!info.isSpace("notes1")) {
				strSql.append("\n").append("  AND a.notes1 = ?  ");
			} else {
				strSql.append("\n").append("  AND a.notes1 is null");
			}
			strSql.append("\n").append(" \t)\t\t");
		}
		try {
			pstmt = con.prepareStatement(strSql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			int index = 1;

			pstmt.setString(index++, info.getString("siteCd")); // 사이트 코드
			if (!info.isSpace("expSeq")) {
				pstmt.setString(index++, info.getString("expSeq"));
				if (!info.isSpace("dispfl")) {
					pstmt.setString(index++, info.getString("dispfl"));
				}
				if (!info.isSpace("notes1")) {
					pstmt.setString(index++, info.getString("notes1"));
				}
			} else if (info.isSpace("expSeq")) {
				pstmt.setString(index++, info.getString("siteCd")); // 사이트 코드
				if (!info.isSpace("dispfl")) {
					pstmt.setString(index++, info.getString("dispfl"));
				}
				if (!info.isSpace("notes1")) {
					pstmt.setString(index++, info.getString("notes1"));
				}
			}
			// PrepareStatement 실행
			rs = pstmt.executeQuery();
			result = (NewPrdtPSMastEntity) DAOHelper.makeEntity(rs, new NewPrdtPSMastEntity());

		} catch (SQLException sqlEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]getNewPrdtState", sqlEx);

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "ETC-0100", "", etcEx);

		} finally {

			closePreparedStatement(pstmt);
			closeResultSet(rs);

		}

		return result;
	}
}
