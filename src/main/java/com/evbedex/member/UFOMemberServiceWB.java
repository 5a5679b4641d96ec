/*
 * Handles a site's point categories, member point ledger and member interest list, with one public
 * method per operation. The UFORequest constructor must run first: it loads the site's
 * MemberMgmtEntity into the HTTP session and copies it into the request under "__ufo_mem_info",
 * which every method passes to its UFOMemberServiceDAO. Each method gets a connection from the
 * base class, does its DAO work and closes the connection in finally. Most write paths start a
 * transaction and commit only when rows were affected; otherwise they roll back and report FLAG
 * false. Point accumulation, deduction and use branch on the category and sub code of the point
 * definition.
 */
package com.evbedex.member;

import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.common.utility.UtilConst;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberPointEntity;
import com.evbedex.member.entity.PointInfoEntity;

import java.util.Vector;

import javax.servlet.http.HttpSession;

public class UFOMemberServiceWB extends UFOBaseWB{

	public UFOMemberServiceWB() {
		super();
	}

	public UFOMemberServiceWB(String siteCd) {
		super(siteCd);
	}

	/**
	 * Resolves the member management entity for the request's siteCd and reuses the session copy
	 * when it can, so the lookup query runs only when needed.
	 */
	public UFOMemberServiceWB(UFORequest info) throws UFOException {
		super(info.getString("siteCd"));

		MemberMgmtEntity memInfo = null;
		HttpSession session = info.getRequest().getSession();

		memInfo = (MemberMgmtEntity)session.getAttribute("__ufo_mem_info");

		try {
			// Reload case: if the session holds the entity for site A and the request names site
			// B, the stale copy is removed and the entity is queried again for B.
			if(memInfo == null || !(memInfo.siteCd.equals(info.getString("siteCd")))) {
				session.removeAttribute("__ufo_mem_info");

				UFORequest tempInfo = new UFORequest();

				UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this));
				memInfo = dao.selectMemMgmtInfo(info);

				session.setAttribute("__ufo_mem_info", memInfo);
			}
			// Put into the request on both the cached and the freshly loaded path, because every
			// service method below reads it from info.
			info.put("__ufo_mem_info",memInfo);
 		} catch(Exception  ex) {
			// Any failure during the lookup, including the DAO query, is rethrown as UFOException
			// tagged [WB]CONSTRUCTOR; the connection is still closed in finally.
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CONSTRUCTOR", ex);
		} finally {
			closeConnection();
		}

	}

	/**
	 * 사이트 포인트 카테고리 조회.<br>
	 */
	public UFOResult searchSitePointList(UFORequest info) throws UFOException {

		// Read-only: no transaction is opened, and the DAO's list is returned under the key LIST.
		UFOResult result = new UFOResult();

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			result.put("LIST", dao.searchSitePointList(info));
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_POINT_CATEGORY_SEARCH", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 사이트 포인트 카테고리 조회.<br>
	 * Single
	 */
	public UFOResult selectSitePointInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			// VIEW holds the PointInfoEntity the DAO returns, which can be null when nothing
			// matches.
			result.put("VIEW", dao.selectSitePointInfo(info));
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_POINT_CATEGORY_SELECT", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 사이트 포인트 카테고리 구분 정보 등록.<br>
	 */
	public UFOResult insertSitePointInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		int resCnt = 0;

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

		    //새로 발급된 코드값을 받아 온다.
            info.put("pointCd",dao.getNewCd(info));

		    // The new code is fetched and stored as pointCd before the transaction starts, so the
		    // insert below uses it as its key.
		    startTransaction();

			resCnt = dao.insertSitePointInfo(info);

			// Zero affected rows counts as failure: FLAG "false", MESG "FAIL" and a rollback. On
			// success MESG is a single space.
			if(resCnt > 0) {
				result.put("FLAG", "true");
				result.put("MESG", " ");
				commit();
		    }
			else {
				result.put("FLAG", "false");
		        result.put("MESG", "FAIL");
		        rollback();
			}
		} catch (Exception etcEx) {
			// Rolls back before rethrowing so a partial insert is not left open on the connection.
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_POINT_CATEGORY_INSERT", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 사이트 포인트 카테고리 구분 정보 수정.<br>
	 */
	public UFOResult updateSitePointInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		int resCnt = 0;

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			startTransaction();

			// Same contract as the insert: at least one updated row commits, zero rows rolls back
			// with FAIL.
			resCnt = dao.updateSitePointInfo(info);

			if(resCnt > 0) {
				result.put("FLAG", "true");
		        result.put("MESG", " ");
		        commit();
		    }
			else {
				result.put("FLAG", "false");
		        result.put("MESG", "FAIL");
		        rollback();
			}
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_POINT_CATEGORY_UPDATE", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 사이트 포인트 카테고리 구분 정보 삭제.<br>
	 */
	public UFOResult deleteSitePointInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		int resCnt = 0;

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			startTransaction();

			// Deleting no rows, for example because the key does not exist, gives FLAG "false"
			// rather than an exception.
			resCnt = dao.deleteSitePointInfo(info);

			if(resCnt > 0) {
				result.put("FLAG", "true");
		        result.put("MESG", " ");
		        commit();
		    }
			else {
				result.put("FLAG", "false");
		        result.put("MESG", "FAIL");
		        rollback();
			}
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_POINT_CATEGORY_DELETE", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 회원 포인트 리스트 정보 조회.<br>
	 */
	public UFOResult searchMemPointList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));
			// Paged mode also returns TOTCNT for the pager. Both modes return TOTPOINT.
			if(info.isPage()) {
	        	result.put("LIST", dao.searchMemPointListPaging(info));
	            result.put("TOTCNT", dao.getMemPointListCnt(info));
	            result.put("TOTPOINT", dao.getMemTotalPoint(info));

	            // _today is set only after TOTPOINT is computed, so the first total ignores it and
	            // only the second call, TODAYPOINT, sees it. The flag stays in info afterwards.
	            if(info.isEquals("isToday","Y")) {
	            	info.put("_today","Y");

	            	result.put("TODAYPOINT", dao.getMemTotalPoint(info));
	            }
	        } else {
	        	result.put("LIST",dao.searchMemPointList(info));
	            result.put("TOTPOINT", dao.getMemTotalPoint(info));

	            if(info.isEquals("isToday","Y")) {
	            	info.put("_today","Y");

	            	result.put("TODAYPOINT", dao.getMemTotalPoint(info));
	            }

	        }
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_POINT_INFO_SEARCH", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 회원 포인트 리스트 정보 조회.<br>
	 * Single
	 */
	public UFOResult selectMemPointInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			result.put("VIEW", dao.selectMemPointInfo(info));
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_POINT_INFO_SELECT", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 회원 포인트 통계.<br>
	 */
	public UFOResult searchSitePointStat(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			// STAT holds the DAO's statistics result unchanged.
			result.put("STAT", dao.searchSitePointStat(info));
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]SITE_POINT_STATISTICS", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 포인트 적립.<br>
	 */
	public UFOResult accumulatePoint(UFORequest info) throws UFOException {
		// Records a point grant for a member, following the rules of the point definition that the
		// request's pointCd selects. The result carries POINTSEQ only when a row was written and
		// committed.
		UFOResult result = new UFOResult();

		boolean flag = true;
		String mesg = "";

		long newSeq = 0L;

		int resCnt = 0;

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			// The transaction starts before the definition is read, so the checks and the writes
			// use the same transaction.
			startTransaction();

			PointInfoEntity pointEntity = dao.selectSitePointInfo(info);

			// A definition that is missing, or whose useFl is N, is refused. Any other useFl
			// value, including an empty one after nullTrim, counts as usable.
			if(pointEntity != null && (!(CmUtil.nullTrim(pointEntity.useFl).equals("N")))) {
				// 1. 아이템이면
				if(CmUtil.nullTrim(pointEntity.catCd).equals("ITM")) {
					// 1.1 일회성 일경우 포인트내역 체크후 있으면 사용불가능
					if(CmUtil.nullTrim(pointEntity.subCd).equals("F")) {
						// For a one-time item, any existing ledger row for this member and code
						// blocks a second grant.
						if(dao.getMemPointCnt(info) > 0) {
							flag = false;
							mesg = "\ufffd\u0339\ufffd \ufffd\ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.";
						} else {
							// seq, point and retnFl are put into info right before the insert, so
							// the ledger row takes its amount and flag from the definition, not
							// from the caller.
							newSeq = dao.getNewSeq(info);

							info.put("seq",newSeq);

							info.put("point",pointEntity.point);
							info.put("retnFl",pointEntity.retnFl);

							resCnt = dao.insertMemPointInfo(info);

							if(resCnt > 0) {
								flag = true;
								mesg = "\ufffd\ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.";
							}
						}
					}
					// 1.2 일반적인 아이템 적립은 전제 적립가능
					else if(CmUtil.nullTrim(pointEntity.subCd).equals("E")) {
						// A repeatable item always inserts a new row. Any item subCd other than F
						// or E writes nothing, so resCnt stays 0 and the final check rolls back
						// with FLAG true and an empty MESG.
						newSeq = dao.getNewSeq(info);

						info.put("seq",newSeq);

						info.put("point",pointEntity.point);
						info.put("retnFl",pointEntity.retnFl);

						resCnt = dao.insertMemPointInfo(info);

						if(resCnt > 0) {
							flag = true;
							mesg = "\ufffd\ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.";
						}
					}
				}
				// 2. 기간포인트
				else if(CmUtil.nullTrim(pointEntity.catCd).equals("TRM")) {
					// __termCd carries the definition's sub code so the DAO lookups below can
					// scope to that term.
					info.put("__termCd", CmUtil.nullTrim(pointEntity.subCd));

					// 2.1 1회적립이면 해당 기간내 1회만 적립된다.
					if(pointEntity.count < 2) {
						// A count of 0 or 1 allows only one row per term. An existing row is
						// updated instead of adding a second one.
						MemberPointEntity pEntity = dao.selectMemPointInfo(info);

						if(pEntity != null) {
							// The existing row's seq becomes newSeq, so POINTSEQ reports the row
							// that was updated.
							newSeq = pEntity.seq;

							// The update request is built from pEntity using only these key
							// attributes, then addCnt 1 is set and the cancel flag and cancel date
							// are cleared.
							String[] arrAttr = {"siteCd","cstmId","seq","pointCd"};

							UFORequest temp = pEntity.toRequest(info.getRequest(),arrAttr);

							temp.put("addCnt",1);
							temp.put("cnclFl","N");
							temp.put("cnclDate","");

							resCnt = dao.updateMemPointInfo(temp);

							if(resCnt > 0) {
								flag = true;
								mesg = "\ufffd\ufffd\u2c23\ufffd\ufffd\ufffd\ufffd \ufffd\u0339\ufffd \ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.";
							}
						} else {
							newSeq = dao.getNewSeq(info);

							info.put("seq",newSeq);

							info.put("point",pointEntity.point);
							info.put("retnFl",pointEntity.retnFl);

							resCnt = dao.insertMemPointInfo(info);

							if(resCnt > 0) {
								flag = true;
								mesg = "\ufffd\ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.";
							}
						}
					} else {
						// 3.1 횟수만큼 새로운 데이터 추가 가능
						if(pointEntity.count > dao.getMemPointSaveCnt(info)) {
							newSeq = dao.getNewSeq(info);

							info.put("seq",newSeq);

							info.put("point",pointEntity.point);
							info.put("retnFl",pointEntity.retnFl);

							resCnt = dao.insertMemPointInfo(info);

							if(resCnt > 0) {
								flag = true;
								mesg = "\ufffd\ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.";
							}
						}
						// 3.2 카운트가 넘었을 경우
						else {
							// FLAG stays true, but resCnt is 0, so the final check rolls back and
							// no POINTSEQ is returned.
							flag = true;
							mesg = "\ufffd\ufffd\u2c23\ufffd\ufffd\ufffd\ufffd \ufffd\u0339\ufffd \ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.";
						}
					}
				} else {
					// Any category other than ITM or TRM is refused.
					flag = false;
					mesg = "\ufffd\ufffd\ufffd\u01f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.";
				}

				// Commit needs both a true flag and at least one affected row. Every other outcome
				// rolls back.
				if(flag && resCnt > 0) {
					result.put("FLAG", flag);
			        result.put("MESG", mesg);

			        result.put("POINTSEQ", newSeq);

			        commit();
			    }
				else {
					result.put("FLAG", flag);
			        result.put("MESG", mesg);
			        rollback();
				}
			} else {
				// A missing or disabled definition fills the result directly, without more DAO
				// calls.
				flag = false;

				mesg = "\ufffd\ufffd\ufffd \ufffd\u04b0\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.";

				result.put("FLAG", flag);
				result.put("MESG", mesg);
			}
		} catch (Exception etcEx) {
			// The stack trace is printed before the rollback and the wrapped rethrow.
			etcEx.printStackTrace();

			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]ACCUMULATE_POINT", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 포인트 차감.<br>
	 */
	public UFOResult deductPoint(UFORequest info) throws UFOException {
		// Reverses an earlier grant. Items are matched by the caller's pointSeq, and term points
		// by pointDate.
		UFOResult result = new UFOResult();

		boolean flag = true;
		String mesg = "";

		int newSeq = 0;

		int resCnt = 0;

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			// The definition is read before the transaction starts, and no useFl check is made
			// here, unlike accumulatePoint.
			PointInfoEntity pointEntity = dao.selectSitePointInfo(info);

			startTransaction();

			// 1. 아이템이면
			if(CmUtil.nullTrim(pointEntity.catCd).equals("ITM")) {
				// 1.1 일회성 포인트는 차감할 수 없다.
				if(CmUtil.nullTrim(pointEntity.subCd).equals("F")) {
					// One-time item grants are never reversed.
					flag = false;
					mesg = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.";
				}
				// 1.2 일반 아이템은 해당 적립 내역을 취소 처리한다.
				else if(CmUtil.nullTrim(pointEntity.subCd).equals("E")) {
					// The caller's pointSeq is copied into seq so that selectMemPointInfo finds
					// the exact ledger row.
					info.put("seq", info.getString("pointSeq"));

					MemberPointEntity pEntity = dao.selectMemPointInfo(info);

					if(pEntity != null) {
						// A row whose cnclFl is already Y is refused. Otherwise cnclFl Y is
						// written through the full request.
						if(CmUtil.nullTrim(pEntity.cnclFl).equals("Y")) {
							flag = false;
							mesg = "\ufffd\u0339\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.";
						} else {
							info.put("cnclFl","Y");

							resCnt = dao.updateMemPointInfo(info);

							if(resCnt > 0) {
								flag = true;
								mesg = "\ufffd\ufffd\ufffd\ufffd\ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.";
							}
						}
					} else {
						// If no row matches, the flag is false and the message empty, so the
						// result is a rollback.
						flag = false;
					}
				}
			}
			// 2. 기간포인트
			else if(CmUtil.nullTrim(pointEntity.catCd).equals("TRM")) {
				info.put("__termCd", CmUtil.nullTrim(pointEntity.subCd));

				// __pointDate passes the caller's pointDate so the DAO can pick the term row to
				// reverse.
				info.put("__pointDate", info.getString("pointDate"));

				MemberPointEntity pEntity = dao.selectMemPointInfo(info);

				if(pEntity != null){
					// An addCnt below 1 means the row has no grants left to reverse.
					if(pEntity.addCnt < 1) {
						flag = false;
						mesg = "\ufffd\u0339\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.";
					} else {
						// 2.1 적립 횟수를 1 줄이고, 마지막 1회면 취소 처리한다.
						String[] arrAttr = {"siteCd","cstmId","seq","pointCd"};

						UFORequest temp = pEntity.toRequest(info.getRequest(),arrAttr);

						// Example: addCnt 3 sends -1 and the row stays active. addCnt 1 sends -1
						// and also cnclFl Y.
						temp.put("addCnt",-1);

						if(pEntity.addCnt == 1) {
							temp.put("cnclFl","Y");
						}

						resCnt = dao.updateMemPointInfo(temp);

						if(resCnt > 0) {
							flag = true;
							mesg = "\ufffd\ufffd\ufffd\ufffd\ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd";
						}
					}
				} else {
					// 에러처리
					flag = false;
					mesg = "\ufffd\ufffd\u2c23\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd.";
				}
			} else {
				flag = false;
				mesg = "\ufffd\ufffd\ufffd\u01f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.";
			}

			// Same commit rule as accumulation. No POINTSEQ is returned for a deduction.
			if(flag && resCnt > 0) {
				result.put("FLAG", flag);
		        result.put("MESG", mesg);

		        commit();
		    }
			else {
				result.put("FLAG", flag);
		        result.put("MESG", mesg);
		        rollback();
			}
		} catch (Exception etcEx) {
			etcEx.printStackTrace();

			rollback();

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]DUDECT_POINT", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 포인트 사용.<br>
	 */
	public UFOResult usePoint(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		boolean flag = true;
		String mesg = "";

		long newSeq = 0L;

		int resCnt = 0;

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			startTransaction();

			// The definition is read inside the transaction, and a missing or disabled one is
			// handled by the else branch below.
			PointInfoEntity pointEntity = dao.selectSitePointInfo(info);

			if(pointEntity != null && (!(CmUtil.nullTrim(pointEntity.useFl).equals("N")))) {
				// 1. 사용 포인트이면
				if(CmUtil.nullTrim(pointEntity.catCd).equals("USE")) {
					//1. 적립포인트 합산
					long total = Long.parseLong(dao.getMemTotalPoint(info));

					//2. 총합이 사용할 포인트 보다 작으면 오류
					if(total < pointEntity.point) {
						// getMemTotalPoint returns a String that Long.parseLong converts, so a
						// non-numeric total throws and ends in the catch with a rollback. Example:
						// a total of 500 against a cost of 800 is refused.
						flag = false;
						mesg = "\ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u0574\u03f4\ufffd.";
					} else {
						// A use is recorded as a new ledger row with the definition's point and
						// retnFl. The sign of the amount is left to the DAO.
						newSeq = dao.getNewSeq(info);

						info.put("seq",newSeq);

						info.put("point",pointEntity.point);
						info.put("retnFl",pointEntity.retnFl);

						resCnt = dao.insertMemPointInfo(info);

						if(resCnt > 0) {
							flag = true;
							mesg = "\ufffd\ufffd\u01fe\ufffd\ufffd\ufffd\u03f4\ufffd.";
						}
					}
				} else {
					// Only the USE category can be spent here.
					flag = false;
					mesg = "\ufffd\ufffd\ufffd\u01f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.";
				}

				// On success POINTSEQ returns the new row's seq.
				if(flag && resCnt > 0) {
					result.put("FLAG", flag);
			        result.put("MESG", mesg);

			        result.put("POINTSEQ", newSeq);

			        commit();
			    }
				else {
					result.put("FLAG", flag);
			        result.put("MESG", mesg);
			        rollback();
				}
			} else {
				flag = false;

				mesg = "\ufffd\ufffd\ufffd \ufffd\u04b0\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.";

				result.put("FLAG", flag);
				result.put("MESG", mesg);
			}
		} catch (Exception etcEx) {
			etcEx.printStackTrace();

			rollback();

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]USE_POINT", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 관심 정보 체크.<br>
	 */
	public UFOResult checkMemInterest(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
										(MemberMgmtEntity)info.get("__ufo_mem_info"));

            // Existing interest rows for the request mean the item is already registered, so FLAG
            // "false" is returned.
            Vector infoList = dao.searchMemInterestList(info);

            // A null list and an empty list are treated alike: FLAG "true" with an empty MESG.
            if(infoList != null && infoList.size() > 0) {
                result.put("FLAG", "false");
                result.put("MESG", "\ufffd\u0339\ufffd \ufffd\ufffd\u03f5\ufffd \ufffd\u05f8\ufffd\ufffd\u0534\u03f4\ufffd.");

                commit();
            }
            else {
                result.put("FLAG", "true");
                result.put("MESG", "");

                rollback();
            }

		} catch (Exception etcEx) {

			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]CHECK_INTEREST_INFO", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 회원 관심정보 리스트 조회.<br>
	 */
	public UFOResult searchMemInterestList(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		// Both keygubn and keyword must be present. keygubn is compared with the four UtilConst
		// field constants, and the trimmed keyword goes into the matching notesN search field.
		if(info.isExist("keygubn") && info.isExist("keyword")) {
			if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE1)) {
				info.put("notes1",CmUtil.nullTrim(info.getString("keyword")));
			}

			if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE2)) {
				info.put("notes2",CmUtil.nullTrim(info.getString("keyword")));
			}

			if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE3)) {
				info.put("notes3",CmUtil.nullTrim(info.getString("keyword")));
			}

			if(info.getString("keygubn").equals(UtilConst.FIELD_NOTE4)) {
				info.put("notes4",CmUtil.nullTrim(info.getString("keyword")));
			}
		}

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));
			// Paged mode adds TOTCNT next to LIST.
			if(info.isPage()) {
	        	result.put("LIST", dao.searchMemInterestListPaging(info));
	            result.put("TOTCNT", dao.getMemInterestListCnt(info));
	        } else {
	        	result.put("LIST", dao.searchMemInterestList(info));
	        }
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_INTEREST_INFO_SEARCH", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 회원 관심정보 조회.<br>
	 * Single
	 */
	public UFOResult selectMemInterestInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			// VIEW holds the single interest record the DAO returns.
			result.put("VIEW", dao.selectMemInterestInfo(info));
		} catch (Exception etcEx) {
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_INTEREST_INFO_SELECT", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 회원 관심정보 등록.<br>
	 */
	public UFOResult insertMemInterestInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		int resCnt = 0;

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

		    startTransaction();

			// If none of the six fields arrived as an array, the request is inserted as one row.
			if(!(info.isArray("notes1")) && !(info.isArray("notes2")) && !(info.isArray("notes3")) &&
                !(info.isArray("notes4")) && !(info.isArray("pointFl")) && !(info.isArray("pointSeq"))){
				//배열 파라미터가 없으면 단건으로 등록한다.
				resCnt = dao.insertMemInterestInfo(info);
			}
			else {
				//Array 필드 파라미터로 넘어 온것이 있을 경우.
				String[] splitAttr = null;

				// An explicit splitAttr parameter takes priority over detecting which fields are
				// arrays.
				if (info.isExist("splitAttr")){
					splitAttr = info.getArray("splitAttr");
				}
				else {
					// Otherwise every field that arrived as an array becomes a split attribute, in
					// a fixed order.
					Vector vecAttr = new Vector();
	                if (info.isArray("notes1")) vecAttr.add("notes1");
					if (info.isArray("notes2")) vecAttr.add("notes2");
					if (info.isArray("notes3")) vecAttr.add("notes3");
					if (info.isArray("notes4")) vecAttr.add("notes4");
	                if (info.isArray("pointFl")) vecAttr.add("pointFl");
	                if (info.isArray("pointSeq")) vecAttr.add("pointSeq");

					splitAttr = CmUtil.toStrArray(vecAttr);

				}

				// siteCd, cstmId and baseCd are passed as the attributes to keep when toArray
				// builds one request per split entry.
				String[] keepAttr = {"siteCd","cstmId","baseCd"};

				UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

				//분리된 요청마다 등록한다.
				if(arrInfo != null) {
					for(int i=0; i<arrInfo.length; i++){
						// resCnt adds up the rows from every insert. Example: results 1, 0 and 1
						// give 2, so all three inserts are committed together.
						resCnt += dao.insertMemInterestInfo(arrInfo[i]);
					}//end for

    			}//end if

			}//end if

			// Only a total of zero rolls back the whole batch.
			if(resCnt > 0) {
				result.put("FLAG", "true");
		        result.put("MESG", " ");

		        commit();
		    }
			else {
				result.put("FLAG", "false");
		        result.put("MESG", "FAIL");

		        rollback();
			}
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_INTEREST_INFO_INSERT", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 회원 관심정보 수정.<br>
	 */
	public UFOResult updateMemInterestInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		int resCnt = 0;

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			startTransaction();

			// Update applies to a single record only; array parameters are not split here.
			resCnt = dao.updateMemInterestInfo(info);

			if(resCnt > 0) {
				result.put("FLAG", "true");
		        result.put("MESG", " ");

		        commit();
		    }
			else {
				result.put("FLAG", "false");
		        result.put("MESG", "FAIL");

				rollback();
			}
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_INTEREST_INFO_UPDATE", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }

	/**
	 * 회원 관심정보 삭제.<br>
	 */
	public UFOResult deleteMemInterestInfo(UFORequest info) throws UFOException {
		UFOResult result = new UFOResult();

		int resCnt = 0;

		try {
			UFOMemberServiceDAO dao = new UFOMemberServiceDAO(getConnection(this),
					(MemberMgmtEntity)info.get("__ufo_mem_info"));

			startTransaction();

			// An array seq deletes several records in one transaction, keeping siteCd, cstmId and
			// baseCd on each split request.
			if (info.isArray("seq")){
				//Array 필드 파라미터로 넘어 온것이 있을 경우.
				String[] splitAttr = {"seq"};
				String[] keepAttr = {"siteCd","cstmId","baseCd"};

				UFORequest[] arrInfo = info.toArray(info, splitAttr, keepAttr);

				//분리된 요청마다 삭제한다.
				if(arrInfo != null) {
					for(int i=0; i<arrInfo.length; i++){
						// Deleted rows are added up, so the batch commits if at least one delete
						// hit a row.
						resCnt += dao.deleteMemInterestInfo(arrInfo[i]);
					}//end for

    			}//end if

			}//end if
		 	else {
			// 없는경우는 Single 방식으로 데이터 바인딩을 한다.
				resCnt = dao.deleteMemInterestInfo(info);
			}

			// Zero deleted rows across all requests gives FLAG "false" and a rollback.
			if(resCnt > 0) {
				result.put("FLAG", "true");
		        result.put("MESG", " ");

		        commit();
		    }
			else {
				result.put("FLAG", "false");
		        result.put("MESG", "FAIL");

				rollback();
			}
		} catch (Exception etcEx) {
			rollback();
			throw new UFOException(this.getClass().getName(), "SQL-0100", "[WB]MEMBER_INTEREST_INFO_DELETE", etcEx);
		} finally {
			closeConnection();
		}

		return result;
    }
}//end class definition
