/*
 * Runs the list, view, insert, update and delete operations for tab templates and their icon rows
 * through UFOTabTemplateMngDAO. Each method builds a DAO on the connection from
 * getConnection(this) and releases it with closeConnection() in a finally block. The write methods
 * put a boolean "flag" and a "mesg" text into the UFOResult. They commit or roll back depending on
 * the row count returned for the template table. Any exception is rolled back where needed and
 * wrapped in UFOException with an error code and the method name.
 */
package com.evbedex.ppg.template;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;

public class UFOTabTemplateMngWB extends UFOBaseWB {

	public UFOTabTemplateMngWB() {
		super();
	}

	public UFOTabTemplateMngWB(String siteCd) {
		super(siteCd);
	}
	
	/**
	 * Returns the DAO's template list under the key "LIST"; any failure becomes UFOException with
	 * code SQL-0100.
	 */
	public UFOResult searchTemplateList(UFORequest info) throws UFOException {

		UFOResult result 			= new UFOResult();
		
		try {
			UFOTabTemplateMngDAO dao 	= new UFOTabTemplateMngDAO(getConnection(this));
			result.put("LIST", dao.searchTemplateList(info));
			

		} catch (Exception ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]searchTemplateList", ex);
		} finally {
			// Runs on both success and failure, so the connection is released even when the query
			// throws.
			closeConnection();
		}

		return result;
	}
	
	/**
	 * 해당 공통템플릿 정보를 조회한다.<br>
	 *
	 * @param info
	 * 		String tabTempSeq  <- 조회할 템플릿 시퀀스    
	 * 		String siteCd  <- 사이트 코드
	 * 
	 * @return VIEW 에 해당하는 공통템플릿 정보를 담은 결과
	 * 
	 * @throws UFOException
	 */
	public UFOResult selectTemplateInfo(UFORequest info) throws UFOException {

		UFOResult result 			= new UFOResult();
		
		try {
			UFOTabTemplateMngDAO dao 	= new UFOTabTemplateMngDAO(getConnection(this));
			// The DAO method is searchTemplateInfo, and callers read its result under the key
			// "VIEW".
			result.put("VIEW", dao.searchTemplateInfo(info));
			

		} catch (Exception ex) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]selectTemplateInfo", ex);
		} finally {
			closeConnection();
		}

		return result;
	}	
	
	/** 
	 * 공통템플릿 저장 시 새로운 시퀀스를 생성하여 info에 담은 뒤 등록한다.<br> 
	 * @param info 등록할 공통템플릿 정보
	 *
	 * @return 성공 여부
	 *
	 * @throws UFOException
	 */
	public UFOResult insertTemplate(UFORequest info) throws UFOException{

		UFOResult 	result 								= new UFOResult();

		try {

			UFOTabTemplateMngDAO 	dao 						= new UFOTabTemplateMngDAO(getConnection((this)));
			// The transaction starts before any write, so the template insert and the icon insert
			// commit or roll back together.
			startTransaction();
			int resultCnt 							= 0; 

			/* 시퀀스 불러오기 */
			UFORequest seqReq 							= info.cloneReq(""); 
			// A separate request carries only the column and table name for getNewSeq, and the new
			// value is stored in info as tabTempSeq before insertTabTemplate reads it.
			seqReq.put("column", "TABTEMPSEQ");
			seqReq.put("tableNm", "UPPG03DT"); 
			info.put("tabTempSeq", dao.getNewSeq(seqReq));  	
			
			// A new clone is used for the attachment sequence, and the result is stored in info as
			// attachSeq for the icon insert.
			seqReq 							= info.cloneReq(""); 
			seqReq.put("column", "ATTCHSEQ");
			seqReq.put("tableNm", "UPPG02FT"); 
			info.put("attchSeq", dao.getNewSeq(seqReq));  	

			resultCnt = dao.insertTabTemplate(info);
			dao.insertTabTemplateIcon(info);
			
			// Only the template row count decides the outcome: a count of 1 commits both inserts,
			// and 0 rolls both back with flag false.
			if(resultCnt > 0) {
				result.put("flag", true); 
				result.put("mesg", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");	
				commit();
			}else{
				result.put("flag", false); 
				result.put("mesg", "\ufffd\ufffd\ufffd\u5fe1 \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");	
				rollback();
			}

		} catch(Exception ex) {
			// The rollback comes before the exception is wrapped, so rows inserted before the
			// failure are undone.
			rollback();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]insertTemplate", ex);
		} finally {
			closeConnection();
		}
		
		return result;
	}	
	
	/**
	 * Updates the template row, and the icon row when one is supplied, in one transaction, with
	 * the same flag, mesg and commit rules as insertTemplate.
	 */
	public UFOResult updateTemplate(UFORequest info) throws UFOException{

		UFOResult 	result 								= new UFOResult();

		
		try {
			
			UFOTabTemplateMngDAO 	dao 						= new UFOTabTemplateMngDAO(getConnection((this)));
			 
			startTransaction();

			int resultCnt										= 0;

			resultCnt = dao.updateTabTemplate(info);
			
			// The icon row is updated only when the request carries file_icon_info; otherwise the
			// stored icon stays unchanged.
			if(info.get("file_icon_info")!=null){
				dao.updateTabTemplateIcon(info);
			}
			if(resultCnt > 0) {
				result.put("flag", true); 
				result.put("mesg", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");	
				commit();
			}else{
				result.put("flag", false); 
				result.put("mesg", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");	
				rollback();
			}

		} catch(Exception ex) {
			rollback();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]updateTemplate", ex);
		} finally {
			closeConnection();
		}
		
		return result;
	}
	
	/** 
	 * 공통템플릿 삭제 시 빌더안에서 해당공통템플릿 사용중인지 확인 후 삭제진행<br> 
	 * @param info 삭제할 공통템플릿 정보
	 *  String tabTempSeq <- 공통템플릿Seq
	 *
	 * @return 성공 여부
	 *
	 * @throws UFOException
	 */	
	public UFOResult deleteTemplate(UFORequest info) throws UFOException{

		UFOResult 	result 		= new UFOResult();
		
		try {
			
			UFOTabTemplateMngDAO 	dao = new UFOTabTemplateMngDAO(getConnection((this)));

			int resultCnt	= 0;

			//해당시퀀스의 공통템플릿이 빌더안에 있는지 확인
			if(dao.existTabTemplate(info) == null){
				
				// Deletion runs only when existTabTemplate returns null, meaning the template was
				// not found in use in the builder.
				resultCnt = dao.deleteTemplate(info);
				dao.deleteTabTemplateIcon(info);
				if(resultCnt > 0) {
					result.put("flag", true); 
					result.put("mesg", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");	
					commit();
				}else{
					result.put("flag", false); 
					result.put("mesg", "\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");	
					rollback();
				}
			}else{
				//빌더안에 해당시퀀스 공통템플릿이 존재한다면 삭제하지 못하도록
				result.put("flag", false); 
				// If the template is in use, the method returns flag false without deleting any
				// rows.
				result.put("mesg", "\ufffd\u0634\ufffd \ufffd\ufffd\ufffd\u00f8\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u0534\u03f4\ufffd.");	
				rollback();
			}

		} catch(Exception ex) {
			rollback();
			throw new UFOException(this.getClass().getName(), "ETC-0100", "[WB]deleteTemplate", ex);
		} finally {
			closeConnection();
		}
		
		return result;
	}
}
