package com.evbedex.member;
import com.evbedex.common.UFOException;
import com.evbedex.common.UFORequest;
import com.evbedex.common.UFOResult;
import com.evbedex.common.base.UFOBaseWB;
import com.evbedex.common.utility.CmUtil;
import com.evbedex.member.entity.BadMemberEntity;
import com.evbedex.member.entity.MemberMgmtEntity;
import com.evbedex.member.entity.MemberMstEntity;
import com.evbedex.member.entity.SiteMemberEntity;

import java.util.HashMap;

public class UFOMemberMgmtWB extends UFOBaseWB {
    public UFOResult findMemberByReslNo(UFORequest info) throws UFOException {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();

        int result1 = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);
            if (!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
                UFORequest temp = new UFORequest();
                temp.put("reslNo1", info.getString("reslNo1"));
                temp.put("reslNo2", info.getString("reslNo2"));
                if (!info.isSpace("reslNo1") && !info.isSpace("reslNo2")) {
                    String reslNo = new StringBuffer().append(info.getString("reslNo1")).append(info.getString("reslNo2")).toString();
                    HashMap map = VnoIpinService(reslNo);
                    String ipinAuthCi = (String) map.get("sConnInfo");
                    temp.put("ipinAuthCi", ipinAuthCi);
                }

                MemberMstEntity memberInfo = null;
                if ("EFK".equals(info.getString("siteCd"))) {
                    memberInfo = dao.selectMember2(temp);
                } else {
                    memberInfo = dao.selectMember(temp);
                }


                if (memberInfo == null) {
                    result.put("FLAG", "false");
                    result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u05b9\u03b5\ufffd\u03f9\ufffd\u0223\ufffd\u0534\u03f4\ufffd.");
                } else {
                    result.put("FLAG", "true");
                    result.put("MESG", " ");
                    result.put("MEMINFO", memberInfo);
                }
            }
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FIND_MEMBER_BY_RESLNO", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    public UFOResult findMemberById(UFORequest info) throws UFOException {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();

        int result1 = 0;

        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);
            if (!info.isSpace("cstmId")) {
                UFORequest temp = new UFORequest();
                temp.put("cstmId", info.getString("cstmId"));
                MemberMstEntity memberInfo = dao.selectMember(temp);

                if (memberInfo == null) {
                    result.put("FLAG", "false");
                    result.put("MESG", "\ufffd\ufffd\u03f5\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0335\ufffd\ufffd\u0534\u03f4\ufffd.");
                } else {
                    result.put("FLAG", "true");
                    result.put("MESG", " ");
                    result.put("MEMINFO", memberInfo);
                }
            }
        } catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]FIND_MEMBER_BY_ID", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }



    public UFOResult searchMemList(UFORequest info)
            throws UFOException
    {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFORequest temp = info.cloneReq("MEMWB");
        UFOResult result = new UFOResult();
        try
        {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), (MemberMgmtEntity)info.get("__ufo_mem_info"));

            if (!info.isSpace("pCstmId")) temp.put("cstmId", info.getString("pCstmId"));
            if (!info.isSpace("pCstmNm")) temp.put("cstmNm", info.getString("pCstmNm"));
            if (!info.isSpace("pReslNo1")) temp.put("reslNo1", info.getString("pReslNo1"));
            if ((!info.isSpace("pReslNo1")) && (!info.isSpace("pReslNo2"))) {
                String reslNo = new StringBuffer().append(info.getString("pReslNo1")).append(info.getString("pReslNo2")).toString();
                HashMap map = VnoIpinService(reslNo);
                String ipinAuthCi = (String)map.get("sConnInfo");
                temp.put("ipinAuthCi", ipinAuthCi);
            }

            if (!info.isSpace("pSex")) temp.put("sex", info.getString("pSex"));
            if (!info.isSpace("pEmail1")) temp.put("email1", info.getString("pEmail1"));
            if (!info.isSpace("pEmail2")) temp.put("email2", info.getString("pEmail2"));
            if (!info.isSpace("pUcstmId")) temp.put("ucstmId", info.getString("pUcstmId"));
            if (!info.isSpace("pGradeCd")) temp.put("gradeCd", info.getString("pGradeCd"));
            if (!info.isSpace("pBadFl")) temp.put("badFl", info.getString("pBadFl"));

            if (info.isPage()) {
                result.put("LIST", dao.searchMemListPaging(temp));
                result.put("TOTCNT", dao.getMemListCnt(temp));
            } else {
                result.put("LIST", dao.searchMemList(temp));
            }
        }
        catch (Exception etcEx)
        {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]SITE_MEMBER_SEARCH", etcEx);
        }
        finally {
            closeConnection();
        }
        return result;
    }


    public UFOResult selectMemInfoBasic(UFORequest info) throws UFOException {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();
        try {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(this.getConnection(this), _baseInfo);
            OLDMemberMgmtDAO oLDdao = new OLDMemberMgmtDAO(this.getConnection(this));
            if (info.isSpace("cstmId") && (info.isSpace("reslNo1") || info.isSpace("reslNo2")))
                return result;

            if ((!info.isSpace("reslNo1")) && (!info.isSpace("reslNo2"))) {
                String reslNo = new StringBuffer().append(info.getString("reslNo1")).append(info.getString("reslNo2")).toString();

                HashMap map = VnoIpinService(reslNo);
                String ipinAuthCi = (String)map.get("sConnInfo");
                info.put("ipinAuthCi", ipinAuthCi);
            }
            MemberMstEntity memberInfo = dao.selectMember(info);
            result.put("MEMINFO", memberInfo);
        }
        catch (Exception etcEx) {
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]MEMBER_INFO_SELECT_BASIC", etcEx);
        } finally {
            this.closeConnection();
        }
        return result;
    }

    public UFOResult selectMemInfo(UFORequest info) throws UFOException {
        MemberMgmtEntity _baseInfo = (MemberMgmtEntity)info.get("__ufo_mem_info");
        UFOResult result = new UFOResult();

        try
        {
            UFOMemberMgmtDAO dao = new UFOMemberMgmtDAO(getConnection(this), _baseInfo);
            OLDMemberMgmtDAO oLDdao = new OLDMemberMgmtDAO(getConnection(this));

            if ((info.isSpace("cstmId")) && ((info.isSpace("reslNo1")) || (info.isSpace("reslNo2"))))
            {
                return result;
            }

            if ((!info.isSpace("reslNo1")) && (!info.isSpace("reslNo2")))
            {
                String reslNo = new StringBuffer().append(info.getString("reslNo1")).append(info.getString("reslNo2")).toString();

                HashMap map = VnoIpinService(reslNo);
                String ipinAuthCi = (String)map.get("sConnInfo");
                info.put("ipinAuthCi", ipinAuthCi);
            }

            MemberMstEntity memberInfo = dao.selectMember(info);
            if (memberInfo != null) {
                BadMemberEntity entity = dao.selectBadMemberCd(memberInfo.cstmId, "B1");
                memberInfo.badTypeClsCd = CmUtil.nullTrim(entity.badStat);
                memberInfo.badClsRsnCd = CmUtil.nullTrim(entity.clsRsnCd);

                entity = dao.selectBadMemberCd(memberInfo.cstmId, "B2");
                memberInfo.badTypeClnCd = CmUtil.nullTrim(entity.badStat);

                if (("Y".equals(memberInfo.badFl)) && ("".equals(memberInfo.badTypeClsCd)) && ("".equals(memberInfo.badTypeClnCd)))
                    memberInfo.badTypeClnCd = "C";
                else if ("".equals(memberInfo.badTypeClsCd)) {
                    memberInfo.badTypeClsCd = "O";
                }
                else if ("".equals(memberInfo.badTypeClnCd)) {
                    memberInfo.badTypeClnCd = "O";
                }
            }

            SiteMemberEntity siteMemberInfo = dao.selectSiteMember(info);
            if (siteMemberInfo != null) {
                siteMemberInfo.memAddInfo = dao.searchAddInfoList(info);
            }

            result.put("MEMINFO1", memberInfo);
            result.put("MEMINFO2", siteMemberInfo);
            result.put("SITELIST", dao.searchSiteMemList(memberInfo.toRequest()));
        }
        catch (Exception etcEx) {
            etcEx.printStackTrace();
            throw new UFOException(getClass().getName(), "SQL-0100", "[WB]MEMBER_INFO_SELECT", etcEx);
        }
        finally {
            closeConnection();
        }
        return result;
    }

}
