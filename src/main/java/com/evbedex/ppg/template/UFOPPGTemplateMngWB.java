/*
 * Manages page templates: loading template files from disk and creating, listing, reading,
 * updating and deleting template records. Each database method gets a connection through the base
 * class, builds DAOs on it, and calls closeConnection in a finally block. Insert and update start
 * a transaction and commit only when the main template row count is positive; otherwise, or on any
 * exception, they roll back. Each database method returns a UFOResult, either a flag and message
 * or DAO output under keys such as VIEW, LIST and tabTempList. Failures are rethrown as
 * UFOException with an error code and a method label.
 */
package com.evbedex.ppg.template;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.ppg.entity.TabTemplateEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class UFOPPGTemplateMngWB extends UFOBaseWB {

	public UFOPPGTemplateMngWB() {
		super();
	}

	/**
	 * Passes the site code to the base class.
	 */
	public UFOPPGTemplateMngWB(String siteCd) {
		super(siteCd);
	}


	/**
	 * - 지정한 경로의 파일 내용을 지정한 인코딩으로 읽어 반환한다.
	 * @param path
	 * @throws UFOException
	 * @return
	 */
	public String loadFileContent(String path, String readEnc) throws UFOException {

		StringBuffer sb = null;

		try {
			sb = new StringBuffer();

			String read = null;

			BufferedReader br = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(path)), readEnc));

			// Every line gets "\n" appended, so line terminators such as "\r\n" come back as "\n"
			// and a non-empty file always ends with a newline. An empty file returns "".
			while( (read = br.readLine()) != null ){

				sb.append(read);
				sb.append("\n");
			}

			br.close();

		} catch (Exception ex) {
			// A missing file or an encoding name the JVM does not support ends up here and is
			// reported under the label loadTemplateFile.
			throw new UFOException(
					this.getClass().getName(),
					"ETC-0100",
					"[WB]loadTemplateFile", ex);
		}

		return sb.toString();
	}

	/**
	 * 생성하는 경우
	 * @param info
	 * @throws UFOException
	 * @return
	 */
	public UFOResult insertTemplate(UFORequest info)
			throws UFOException {


		UFOResult			result = new UFOResult();

		try{
			UFOPPGTemplateMngDAO dao = new UFOPPGTemplateMngDAO(this.getConnection(this));

			this.startTransaction();

			int  resultCnt = 0;

			// The class code is stored in info before the sequences are issued, so the later
			// inserts can read it from the same request.
			info.put("ppgClCd" ,dao.getPpgClCd(info));

			//1.템플릿 INFO의 SEQ번호 발급
			UFORequest seqReq = info.cloneReq("");
			// The column and table names go on the request returned by cloneReq, not on info, and
			// select which sequence getNewSeq issues.
			seqReq.put("column", "PPGTEMPSEQ");
			seqReq.put("tableNm", "UPPG02MT");
			// The new sequence is stored as ppgTempSeq, the key used by the template insert that
			// follows.
			info.put("ppgTempSeq", dao.getNewSeq(seqReq));

			//3. 등록할 템플릿 아이콘 파일 번호 발급
			seqReq = info.cloneReq("");
			seqReq.put("column", "ATTCHSEQ");
			seqReq.put("tableNm", "UPPG02FT");
			info.put("attchSeq"  ,dao.getNewSeq(seqReq));

			//4. 템플릿 INFO 등록
			resultCnt  = dao.insertPPGTemplate(info);

			//리스트를 구성하는 아이콘 정보 등록
			dao.insertPPGTemplateIcon(info);

			// Only the template insert count decides the outcome; the icon insert's return value
			// is not used. A count of 1 sets flag true and commits, and 0 sets flag false and
			// rolls back.
			if (resultCnt > 0) {
				result.put("flag", true);
				result.put("mesg", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");

				this.commit();

			} else {
				result.put("flag", false);
				result.put("mesg",
						"\ufffd\ufffd\ufffd\u5fe1 \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");

				this.rollback();
			}

		} catch (Exception ex) {
			// Rolling back here undoes any rows inserted before the failure.
			this.rollback();
			ex.printStackTrace();
			throw new UFOException(
					this.getClass().getName(),
					"ETC-0100",
					"[WB]insertTemplate", ex);
		}finally {
			this.closeConnection();
		}

		return result;
	}

	public UFOResult searchTemplateList(UFORequest info)
			throws UFOException {

		UFOResult result = new UFOResult();

		try{
			UFOPPGTemplateMngDAO dao = new UFOPPGTemplateMngDAO(this.getConnection(this));

			// The DAO's list is returned under the key LIST.
			result.put("LIST", dao.searchTemplateList(info));

		}catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),
					"SQL-0100", "[WB]searchTemplateList", etcEx);
		}finally{
			this.closeConnection();
		}

		return result;
	}

	/**
	 * 탭버튼 정보
	 * @param info
	 * @throws UFOException
	 * @return
	 */
	public UFOResult selectTemplateInfo(UFORequest info)
			throws UFOException {

		UFOResult result = new UFOResult();

		try{
			UFOPPGTemplateMngDAO  dao  = new UFOPPGTemplateMngDAO(this.getConnection(this));

			result.put("VIEW", dao.selectTemplateInfo(info));

			//탭버튼 TEMPLATE의 SEQ정보 Array가 들어오는 경우만
			String[] tabTempSeq = info.getArray("tabTempSeq");

			//탭버튼 별 설명글과 탭버튼 명칭 리스트
			String[] tabInfoNm   = info.getArray("tabInfoNm");
			String[] postScptFl  = info.getArray("postScptFl");

			//탭버튼의 코드 정보
			String[] tabCd		 = info.getArray("tabCd");

			// The tab list is built only when the request carries a non-empty tabTempSeq array;
			// otherwise the result holds only VIEW.
			if (     tabTempSeq != null && tabTempSeq.length > 0){

				UFOTabTemplateMngDAO dao2 = new UFOTabTemplateMngDAO(this.getConnection(this));

				Vector<TabTemplateEntity> tabList = new Vector<TabTemplateEntity>();

				for ( int i = 0; i < tabTempSeq.length; i++ ){
					// Null or blank entries are skipped, but index i is still used for tabInfoNm,
					// tabCd and postScptFl. For example, tabTempSeq {"3","","7"} yields entities
					// for indexes 0 and 2, named tabInfoNm[0] and tabInfoNm[2].
					if (tabTempSeq[i] != null &&
						!"".equals(tabTempSeq[i])){

						// tabTempSeq in info is overwritten with one value on each pass, so after
						// the loop info holds the last non-blank sequence.
						info.put("tabTempSeq", tabTempSeq[i]);

						TabTemplateEntity tabEntity = dao2.searchTemplateInfo(info);

						// Values from the request replace these three fields on the entity loaded
						// from the database.
						tabEntity.tabInfoNm  = tabInfoNm[i];
						tabEntity.tabCd      = tabCd[i];
						tabEntity.postScptFl = postScptFl[i];

						tabList.add(tabEntity);
					}
				}

				result.put("tabTempList", tabList);

			}

		}catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),
					"SQL-0100", "[WB]selectTemplateInfos", etcEx);
		}finally{
			this.closeConnection();
		}

		return result;
	}

	public UFOResult selectBuilderTemplateInfo(UFORequest info)
			throws UFOException {

		UFOResult result = new UFOResult();

		try{
			UFOPPGTemplateMngDAO  dao  = new UFOPPGTemplateMngDAO(this.getConnection(this));

			result.put("VIEW", dao.selectTemplateInfo(info));

			UFOTabTemplateMngDAO dao2 = new UFOTabTemplateMngDAO(this.getConnection(this));

			// Unlike selectTemplateInfo, the tab list comes entirely from the builder query, not
			// from request arrays.
			result.put("tabTempList", dao2.searchBuilderTemplate(info));

		}catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),
					"SQL-0100", "[WB]selectTemplateInfos", etcEx);
		}finally{
			this.closeConnection();
		}

		return result;
	}
	/**
	 * 수정하는 경우
	 * - 템플릿 정보를 수정하고, 아이콘 파일 정보가 있으면 아이콘 정보도 수정한다.
	 * @param info
	 * @throws UFOException
	 * @return
	 */
	public UFOResult updateTemplate(UFORequest info)
			throws UFOException {

		UFOResult				result = new UFOResult();

		try{
			UFOPPGTemplateMngDAO dao = new UFOPPGTemplateMngDAO(this.getConnection(this));

			this.startTransaction();

			int  resultCnt = 0;

			//2. 템플릿 INFO 수정
			resultCnt = dao.updateTemplate(info);

			// The icon record is updated only when the request has a file_icon_info value. Success
			// still depends only on the template update count.
			if (info.get("file_icon_info") != null){

				//3. 리스트를 구성하는 아이콘 정보 수정
				dao.updatePPGTemplateIcon(info);

			}

			if (resultCnt > 0) {

				result.put("flag", true);
				result.put("mesg", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");

				this.commit();

			} else {

				result.put("flag", false);
				result.put("mesg",
						"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");

				this.rollback();
			}

		}catch(Exception ex){
			this.rollback();
			throw new UFOException(this.getClass().getName(),
					"ETC-0100", "[WB]updateTemplate", ex);
		}finally{
			this.closeConnection();
		}

		return result;
	}

	public UFOResult deleteTemplate(UFORequest info)
			throws UFOException {

		UFOResult				result = new UFOResult();

		try{
			UFOPPGTemplateMngDAO dao = new UFOPPGTemplateMngDAO(this.getConnection(this));

			int resultCnt = 0;

			String  existMst = dao.existPPGTemplate(info);

			// A null from existPPGTemplate allows deletion. Any other value returns flag false and
			// deletes nothing.
			if (existMst == null){ //템플릿 삭제.

				//템플릿 INFO 및 아이콘 정보 삭제
				resultCnt = dao.deleteTemplate(info);
				// The icon rows are deleted whatever resultCnt is, but a count of 0 rolls both
				// deletes back.
				dao.deletePPGTemplateIcon(info);

				if (resultCnt > 0) {

					result.put("flag", true);
					result.put("mesg", "\ufffd\ufffd\ufffd\ufffd \ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.");

					this.commit();

				} else {

					result.put("flag", false);
					result.put("mesg",
							"\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u03ff\ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.");

					this.rollback();
				}
			}else {
				result.put("flag", false);
				result.put("mesg",
						"\ufffd\u0634\ufffd \ufffd\ufffd\ufffd\u00f8\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u0534\u03f4\ufffd.");

				this.rollback();
			}
		}catch(Exception ex){
			this.rollback();
			throw new UFOException(this.getClass().getName(),
					"ETC-0100", "[WB]deleteTemplate", ex);
		}finally{
			this.closeConnection();
		}

		return result;
	}

}
