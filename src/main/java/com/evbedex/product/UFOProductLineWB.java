package com.evbedex.product;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.product.entity.ProductLineEntity;

import java.util.Vector;

/**
 * <pre>
 * 설    명   : 제품라인 관리 WorkBean 클래스
 *  			함수 목록 : 
 *  			1. searchLineList()
 *  			2. searchLineLvList()
 *  			3. searchProductLineTabLvList()
 *  			4. selectLineInfo()
 *  			5. insertLineInfo()
 *  			6. updateLineInfo()
 *  			7. deleteLineInfo()
 *  			8. searchLinePrdtList()
 *  			9. selectLinePrdtInfo()
 *  			10. insertLinePrdtInfo()
 *  			11. updateLinePrdtInfo()
 *  			12. deleteLinePrdtInfo()
 *  			13. selectLineCategoryInfo()
 * </pre>
 */
public class UFOProductLineWB extends UFOBaseWB{

	/**
	* 생성자1
	**/

	public UFOProductLineWB() {
		super();
	}
	/**
	* 생성자2
	* @param siteCd String
	**/
	public UFOProductLineWB(String siteCd) {
		super(siteCd);
	}

 
	/**
	 * <pre>
	 *  Description : 제품라인 리스트 조회
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */	
	public UFOResult searchLineList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try{		
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));		
			result.put("LIST"  , dao.searchLineList(info));			
		}catch(Exception etcEx){
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_SEARCH",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * <pre>
	 *  Description : 제품라인 하위리스트 조회
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */	
	public UFOResult searchLineLvList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try{
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));
			result.put("LIST"  , dao.searchLineLvList(info));			
		}catch(Exception etcEx){
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_LV_SEARCH",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * <pre>
	 *  Description : 제품라인 TAB 하위리스트 조회
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */
	public UFOResult searchProductLineTabLvList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try{
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));
			result.put("LIST"  , dao.searchProductLineTabLvList(info));			
		}catch(Exception etcEx){
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_TAB_LV_SEARCH",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}

	/**
	 * <pre>
	 *  Description : 제품라인 상세 정보 조회, 수정을 위한
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */
	public UFOResult selectLineInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try{
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));
			result.put("VIEW"  , dao.selectLineInfo(info));			
		}catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_SELECT",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}

		
	/**
	 * <pre>
	 *  Description : 제품라인 정보 입력
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */
	public UFOResult insertLineInfo(UFORequest info) throws UFOException {
		UFOResult result= new UFOResult();
		int resCnt = 0;
		try{			
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));			
			
			//키값가져오기
			info.put("lineCd", dao.getNewLineCd(info));	
			
			//시작
			startTransaction();
			
			resCnt = dao.insertLineInfo(info);			
			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}		
			
		}catch(Exception etcEx){
			rollback();
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_INSERT",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * <pre>
	 *  Description : 제품라인 정보 수정
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */
	public UFOResult updateLineInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try{
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));			
			
			//시작
			startTransaction();
			
			resCnt = dao.updateLineInfo(info);
				
			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				commit();			
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");			
				rollback();			
			}
			
		}catch(Exception etcEx){
			rollback();			
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_UPDATE",etcEx);
		}finally{
			closeConnection();
		}
			
		return result;
	}
	
	/**
	 * <pre>
	 *  Description : 제품라인 정보 삭제
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */
	@SuppressWarnings("null")
	public UFOResult deleteLineInfo(UFORequest info) throws UFOException {
		UFOResult result= new UFOResult();

		int resCnt = 0;
		int resCnt1 = 0;
		
		try{				
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));			
			
			UFORequest temp = new UFORequest(info.getRequest());
			temp.put("lineCd",info.getString("lineCd"));
			temp.put("useFl","");
			
			Vector lineList = dao.searchLineLvList(temp);
			
			//시작
			startTransaction();
			
			//연관된 라인제품정보 삭제 
			if(lineList != null){
				for(int i=0;i<lineList.size();i++){
					ProductLineEntity entity = (ProductLineEntity) lineList.get(i);				
					UFORequest temp2 = new UFORequest(info.getRequest());
					temp2.put("lineCd",entity.lineCd);					
	
					//라인제품 삭제
					resCnt1+= dao.deleteLinePrdtInfo(entity.toRequest());				
					//라인정보삭제
					resCnt+= dao.deleteLineInfo(entity.toRequest());
				}
			}
			
			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}
			
		}catch(Exception etcEx){
			rollback();			
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_DELETE",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}
	
	
	/**
	 * <pre>
	 *  Description : 제품라인 상품 리스트 조회
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */	
	public UFOResult searchLinePrdtList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try{	
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));
			if(info.isPage()){
				result.put("LIST"  , dao.searchLinePrdtListPaging(info));	
				result.put("TOTCNT", dao.getLinePrdtListCnt(info));
			}else{
				result.put("LIST"  , dao.searchLinePrdtList(info));
			}		
		}catch(Exception etcEx){
			etcEx.printStackTrace();
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_PRODUCT_SEARCH",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * <pre>
	 *  Description : 제품라인 상품 상세 정보 조회, 수정을 위한
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */
	public UFOResult selectLinePrdtInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try{
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection( this ) );
			result.put("VIEW"  , dao.selectLinePrdtInfo(info));
		}catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_PRODUCT_SELECT",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}
	
	
	
	/**
	 * <pre>
	 *  Description : 제품라인 상품정보 입력
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */
	public UFOResult insertLinePrdtInfo(UFORequest info) throws UFOException {
		UFOResult result= new UFOResult();
		int resCnt = 0;
		try{			
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));

			//시작
			startTransaction();
			
			resCnt = dao.insertLinePrdtInfo(info);				
			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}		
			
		}catch(Exception etcEx){
			rollback();		
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_PRODUCT_INSERT",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * <pre>
	 *  Description : 제품라인 상품정보 수정
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */
	public UFOResult updateLinePrdtInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try{			
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));			
				
			//시작
			startTransaction();
			
			resCnt = dao.updateLinePrdtInfo(info);			
			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");	
				rollback();
			}		
			
		}catch(Exception etcEx){		
			rollback();			
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_PRODUCT_UPDATE",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * <pre>
	 *  Description : 제품라인 상품정보 삭제
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */
	public UFOResult deleteLinePrdtInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		int resCnt = 0;
		try{			
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));			

			//시작
			startTransaction();
		
			//제품정보 삭제
			resCnt = dao.deleteLinePrdtInfo(info);			
			if(resCnt > 0){
				result.put("FLAG","true");
				result.put("MESG"," ");
				commit();
			} else {
				result.put("FLAG","false");
				result.put("MESG","FAIL");
				rollback();
			}		
			
		}catch(Exception etcEx){
			rollback();		
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]LINE_PRODUCT_DELETE",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}
	
	/**
	 * <pre>
	 *  Description : 제품카테고리 상세 정보 조회
	 * </pre>
	 * @param info
	 * @return result
	 * @throws UFOException
	 */
	public UFOResult selectLineCategoryInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();
		try{
			// DAO 생성
			UFOProductLineDAO dao = new UFOProductLineDAO(getConnection(this));			
			//결과 값 담기
			result.put("VIEW"  , dao.selectLineCategoryInfo(info));			
		}catch(Exception etcEx){
			throw new UFOException(this.getClass().getName(),"SQL-0100","[WB]PRODUCT_CATEGORY_SELECT",etcEx);
		}finally{
			closeConnection();
		}
		
		return result;
	}
}
