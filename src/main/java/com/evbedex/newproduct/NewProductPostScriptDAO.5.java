package com.evbedex.newproduct;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.base.UFOBaseDAO;
import com.evbedex.common.utility.DAOHelper;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class NewProductPostScriptDAO extends UFOBaseDAO {

	 /**
     * 신제품 Post Script 행사 등록
     * @param info
     * @return 등록된 건수
     * @throws UFOException
     */
    public int insertAdminNewProductEventEntry (UFORequest info) throws UFOException, SQLException {
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        long seq = 0;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 INSERT  INTO UPST01MT (			");
        strSql.append("\n").append(" 					 expSeq     			  ");
        strSql.append("\n").append(" 					,siteCd     			  ");
        strSql.append("\n").append(" 					,title      				  ");
        strSql.append("\n").append(" 					,stDate     			  ");
        strSql.append("\n").append(" 					,enDate     				");
        strSql.append("\n").append(" 					,winDate    				");
        strSql.append("\n").append(" 					,bannerImg  				");
        strSql.append("\n").append(" 					,viewImg    					");
        strSql.append("\n").append(" 					,apBannerImg				  ");
        strSql.append("\n").append(" 					,notes1     			  ");
        strSql.append("\n").append(" 					,notes2     			  ");
        strSql.append("\n").append(" 					,regId      				");
        strSql.append("\n").append(" 					,fstRegDate 			  ");
        strSql.append("\n").append(" 					,modId      					");
        strSql.append("\n").append(" 					,fnlModDate 				");
        strSql.append("\n").append(" 					,dispfl 				");
        strSql.append("\n").append(" 					,contents 				");
        strSql.append("\n").append(" 					,apPrdTrvwBannerImg		");
        strSql.append("\n").append(" 		) VALUES (								");
        strSql.append("\n").append(" 					   ?		 ");
        strSql.append("\n").append(" 				    ,? 					  ");
        strSql.append("\n").append(" 					,?   					  ");
        strSql.append("\n").append(" 					,?						  ");
        strSql.append("\n").append(" 					,?			  ");
        strSql.append("\n").append(" 					,?      					");
        strSql.append("\n").append(" 					,?						");
        strSql.append("\n").append(" 					,?		  					");
        strSql.append("\n").append(" 					,? 							");
        strSql.append("\n").append(" 					,?						  ");
        strSql.append("\n").append(" 					,?    						");
        strSql.append("\n").append(" 					,?    							");
        strSql.append("\n").append(" 					,SYSDATE  					");
        strSql.append("\n").append("					    ,?						");
        strSql.append("\n").append("					    ,SYSDATE  						");
        strSql.append("\n").append("					    ,?						");
        strSql.append("\n").append(" 					,EMPTY_CLOB()  				  ");
        strSql.append("\n").append(" 					,?    						");
        strSql.append("\n").append("		)								");


        StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT  Contents FROM UPST01MT	");
        strSql2.append("\n").append(" 		 WHERE expSeq	= ?						");
        strSql2.append("\n").append("		   FOR UPDATE							");



        try {
            pstmt = con.prepareStatement(strSql.toString());

            int index = 1;
            pstmt.setString(index++, info.getString("expSeq"));
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("title"));
            pstmt.setString(index++, info.getString("stDate"));
            pstmt.setString(index++, info.getString("enDate"));
            pstmt.setString(index++, info.getString("winDate"));
            pstmt.setString(index++, info.getString("bannerImg"));
            pstmt.setString(index++, info.getString("viewImg"));
            pstmt.setString(index++, info.getString("apBannerImg"));
            pstmt.setString(index++, info.getString("notes1"));
            pstmt.setString(index++, info.getString("notes2"));
            pstmt.setString(index++, info.getString("regId"));
            pstmt.setString(index++, info.getString("modId"));
            pstmt.setString(index++, info.getString("dispfl"));
            pstmt.setString(index++, info.getString("apPrdTrvwBannerImg"));

            result = pstmt.executeUpdate();

            //Clob 처리
            pstmt2 = con.prepareStatement(strSql2.toString());
            index = 1;
            pstmt2.setLong(index++,	info.getLong("expSeq"));
            rs = pstmt2.executeQuery();

            String[] arrVal = {info.getString("contents")};

            DAOHelper.putClobData(rs, arrVal);

        } catch(SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertAdminNewProductEventEntry" , sqlEx);
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "",		etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
        	closeResultSet(rs);
        }

        return result;
    }

    /**
     * 신제품 행사 등록 (UPST02MT)
     * @param info
     * @return 등록된 건수
     * @throws UFOException
     */
    public int insertAdminNewPrdtPsEventEntry (UFORequest info) throws UFOException, SQLException {
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        long seq = 0;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		 INSERT  INTO UPST02MT (			");
        strSql.append("\n").append(" 					 expSeq     			  ");
        strSql.append("\n").append(" 					,siteCd     			  ");
        strSql.append("\n").append(" 					,title      				  ");
        strSql.append("\n").append(" 					,stDate     			  ");
        strSql.append("\n").append(" 					,enDate     				");
        strSql.append("\n").append(" 					,winDate    				");
        strSql.append("\n").append(" 					,bannerImg  				");
        strSql.append("\n").append(" 					,viewImg    					");
        strSql.append("\n").append(" 					,apBannerImg				  ");
        strSql.append("\n").append(" 					,notes1     			  ");
        strSql.append("\n").append(" 					,notes2     			  ");
        strSql.append("\n").append("                     ,dispfl                 ");
        strSql.append("\n").append(" 					,regId      				");
        strSql.append("\n").append(" 					,fstRegDate 			  ");
        strSql.append("\n").append(" 					,modId      					");
        strSql.append("\n").append(" 					,fnlModDate 				");
        strSql.append("\n").append(" 					,contents 				");
        strSql.append("\n").append(" 					,apPrdTrvwBannerImg		");
        strSql.append("\n").append(" 		) VALUES (								");
        strSql.append("\n").append(" 					 	 ?		 ");
        strSql.append("\n").append(" 				    ,? 					  ");
        strSql.append("\n").append(" 					,?   					  ");
        strSql.append("\n").append(" 					,?						  ");
        strSql.append("\n").append(" 					,?			  ");
        strSql.append("\n").append(" 					,?      					");
        strSql.append("\n").append(" 					,?      					");
        strSql.append("\n").append(" 					,?						");
        strSql.append("\n").append(" 					,?		  					");
        strSql.append("\n").append(" 					,? 							");
        strSql.append("\n").append(" 					,?						  ");
        strSql.append("\n").append(" 					,?    						");
        strSql.append("\n").append(" 					,?    							");
        strSql.append("\n").append(" 					,SYSDATE  					");
        strSql.append("\n").append("					    ,?						");
        strSql.append("\n").append("					    ,SYSDATE  						");
        strSql.append("\n").append(" 					,EMPTY_CLOB()  				  ");
        strSql.append("\n").append(" 					,?    							");
        strSql.append("\n").append("		)								");


        StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT  Contents FROM UPST02MT	");
        strSql2.append("\n").append(" 		 WHERE expSeq	= ?						");
        strSql2.append("\n").append("		   FOR UPDATE							");



        try {
            pstmt = con.prepareStatement(strSql.toString());

            int index = 1;
            pstmt.setString(index++, info.getString("expSeq"));
            pstmt.setString(index++, info.getString("siteCd"));
            pstmt.setString(index++, info.getString("title"));
            pstmt.setString(index++, info.getString("stDate"));
            pstmt.setString(index++, info.getString("enDate"));
            pstmt.setString(index++, info.getString("winDate"));
            pstmt.setString(index++, info.getString("bannerImg"));
            pstmt.setString(index++, info.getString("viewImg"));
            pstmt.setString(index++, info.getString("apBannerImg"));
            pstmt.setString(index++, info.getString("notes1"));
            pstmt.setString(index++, info.getString("notes2"));
            pstmt.setString(index++, info.getString("dispfl"));
            pstmt.setString(index++, info.getString("regId"));
            pstmt.setString(index++, info.getString("modId"));
            pstmt.setString(index++, info.getString("apPrdTrvwBannerImg"));


            result = pstmt.executeUpdate();

            //Clob 처리
            pstmt2 = con.prepareStatement(strSql2.toString());
            index = 1;
            pstmt2.setLong(index++,	info.getLong("expSeq"));
            rs = pstmt2.executeQuery();

            String[] arrVal = {info.getString("contents")};

            DAOHelper.putClobData(rs, arrVal);

        } catch(SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]insertAdminNewPrdtPsEventEntry" , sqlEx);
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "",		etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
        	closeResultSet(rs);
        }

        return result;
    }

    /**
     * 행사 수정
     * @param info
     * @return 수정된 건수
     * @throws UFOException
     */

    public int updateAdminNewProductEventEntry (UFORequest info) throws UFOException, SQLException {
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        long seq = 0;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		UPDATE  UPST01MT SET		");
        strSql.append("\n").append(" 					 title = ?      				  ");
        strSql.append("\n").append(" 					,stDate = ?     			  ");
        strSql.append("\n").append(" 					,enDate  =?     				");
        strSql.append("\n").append(" 					,winDate    =?    				");
        strSql.append("\n").append(" 					,bannerImg  	=?  				");
        strSql.append("\n").append(" 					,viewImg    =?      					");
        strSql.append("\n").append(" 					,apBannerImg	=?  					");
        strSql.append("\n").append(" 					,notes1   =?    			  ");
        strSql.append("\n").append(" 					,notes2    =?     			  ");
        strSql.append("\n").append(" 					,modId     = ? 					");
        strSql.append("\n").append(" 					,fnlModDate 	= SYSDATE			");
        strSql.append("\n").append(" 					,dispfl 	= ?			");
        strSql.append("\n").append(" 					,apPrdTrvwBannerImg	= ? 			");

        if (info.isExist("contents")) {
            strSql.append("\n").append(" 			, Contents		= EMPTY_CLOB()	");
        }

        strSql.append("\n").append("					WHERE expSeq = ?			");

        StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT   Contents FROM  UPST01MT	");
        strSql2.append("\n").append("			WHERE expSeq = ?		 			");
        strSql2.append("\n").append("		   FOR UPDATE							");



        try {
            pstmt = con.prepareStatement(strSql.toString());
            int index = 1;
            pstmt.setString(index++, info.getString("title"));
            pstmt.setString(index++, info.getString("stDate"));
            pstmt.setString(index++, info.getString("enDate"));
            pstmt.setString(index++, info.getString("winDate"));
            pstmt.setString(index++, info.getString("bannerImg"));
            pstmt.setString(index++, info.getString("viewImg"));
            pstmt.setString(index++, info.getString("apBannerImg"));
            pstmt.setString(index++, info.getString("notes1"));
            pstmt.setString(index++, info.getString("notes2"));
            pstmt.setString(index++, info.getString("modId"));
            pstmt.setString(index++, info.getString("dispfl"));
            pstmt.setString(index++, info.getString("apPrdTrvwBannerImg"));
            pstmt.setString(index++, info.getString("expSeq"));

            result = pstmt.executeUpdate();
            if (result > 0 && info.isExist("contents")) {

                pstmt2 = con.prepareStatement(strSql2.toString());
                index = 1;
                pstmt2.setString(index++, info.getString("expSeq"));

                rs = pstmt2.executeQuery();

                String[] arrVal = {info.getString("contents")};
                DAOHelper.putClobData(rs, arrVal);
            }
        } catch(SQLException sqlEx) {
            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateAdminNewProductEventEntry" , sqlEx);
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "",		etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
        	closeResultSet(rs);
        }

        return result;
    }

    /**
     * 신제품 행사 수정 (UPST02MT)
     * @param info
     * @return 수정된 건수
     * @throws UFOException
     */
    public int updateAdminNewPrdtPsEventEntry (UFORequest info) throws UFOException, SQLException {
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        long seq = 0;
        int result = 0;

        StringBuffer strSql = new StringBuffer();
        strSql.append("\n").append(" 		UPDATE  UPST02MT SET		");
        strSql.append("\n").append(" 					 title = ?      				  ");
        strSql.append("\n").append(" 					,stDate = ?     			  ");
        strSql.append("\n").append(" 					,enDate  =?     				");
        strSql.append("\n").append(" 					,winDate    =?    				");
        strSql.append("\n").append(" 					,bannerImg  	=?  				");
        strSql.append("\n").append(" 					,viewImg    =?      					");
        strSql.append("\n").append(" 					,apBannerImg	=?  					");
        strSql.append("\n").append(" 					,notes1   =?    			  ");
        strSql.append("\n").append(" 					,notes2    =?     			  ");
        strSql.append("\n").append(" 					,dispfl    =?     			  ");
        strSql.append("\n").append(" 					,modId     = ? 					");
        strSql.append("\n").append(" 					,fnlModDate 	= SYSDATE			");
        strSql.append("\n").append(" 					,apPrdTrvwBannerImg	=?  			");

        if (info.isExist("contents")) {
            strSql.append("\n").append(" 			, Contents		= EMPTY_CLOB()	");
        }

        strSql.append("\n").append("					WHERE expSeq = ?			");

        StringBuffer strSql2 = new StringBuffer();
        strSql2.append("\n").append(" 		 SELECT   Contents FROM  UPST02MT	");
        strSql2.append("\n").append("			WHERE expSeq = ?		 			");
        strSql2.append("\n").append("		   FOR UPDATE							");



        try {
            pstmt = con.prepareStatement(strSql.toString());
            int index = 1;
            pstmt.setString(index++, info.getString("title"));
            pstmt.setString(index++, info.getString("stDate"));
            pstmt.setString(index++, info.getString("enDate"));
            pstmt.setString(index++, info.getString("winDate"));
            pstmt.setString(index++, info.getString("bannerImg"));
            pstmt.setString(index++, info.getString("viewImg"));
            pstmt.setString(index++, info.getString("apBannerImg"));
            pstmt.setString(index++, info.getString("notes1"));
            pstmt.setString(index++, info.getString("notes2"));
            pstmt.setString(index++, info.getString("dispfl"));
            pstmt.setString(index++, info.getString("modId"));
            pstmt.setString(index++, info.getString("apPrdTrvwBannerImg"));
            pstmt.setString(index++, info.getString("expSeq"));

            result = pstmt.executeUpdate();
            if (result > 0 && info.isExist("contents")) {

                pstmt2 = con.prepareStatement(strSql2.toString());
                index = 1;
                pstmt2.setString(index++, info.getString("expSeq"));

                rs = pstmt2.executeQuery();

                String[] arrVal = {info.getString("contents")};
                DAOHelper.putClobData(rs, arrVal);
            }
        } catch(SQLException sqlEx) {

            throw new UFOException(this.getClass().getName(), "SQL-0100", "[DAO]updateAdminNewPrdtPsEventEntry" , sqlEx);
        } catch(Exception etcEx) {
            throw new UFOException(this.getClass().getName(), "ETC-0100", "",		etcEx);
        } finally {
        	closePreparedStatement(pstmt);
        	closePreparedStatement(pstmt2);
        	closeResultSet(rs);
        }

        return result;
    }





}
