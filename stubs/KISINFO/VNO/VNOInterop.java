/*
 * Stand-in for the KISINFO (NICE) virtual number / i-PIN interop module (KISINFO.VNO.VNOInterop),
 * which is not to be had: the vendor jar is not in this project, and it talks to the KISINFO
 * server with the site code and password the site was given. Only the members that
 * UFOMemberMgmtWB.VnoIpinService() calls are here.
 *
 * It cannot reach the real service, so it does NO identity check: fnRequestDupInfo() and
 * fnRequestConnInfo() always answer -1 (the module answers 1 on success and a negative code on
 * failure), so the caller never reads DI/CI and puts no "sDupInfo"/"sConnInfo" in its map, i.e.
 * the member is taken as not verified (no ipinAuthCi to look the member up by).
 * getDupInfo() and getConnInfo() give null, as before any successful request.
 */
package KISINFO.VNO;

public class VNOInterop
{
	//result code : anything but 1 is a failure for the caller
	private static final int RESULT_FAIL = -1;

	public VNOInterop() {
	}

	//duplicate-join information (DI) request : never succeeds here
	public int fnRequestDupInfo(String sSiteCd, String sSitePw, String sJumin, String sFlag) {
		return RESULT_FAIL;
	}

	//connecting information (CI) request : never succeeds here
	public int fnRequestConnInfo(String sSiteCd, String sSitePw, String sJumin, String sFlag) {
		return RESULT_FAIL;
	}

	//DI of the last successful request : none
	public String getDupInfo() {
		return null;
	}

	//CI of the last successful request : none
	public String getConnInfo() {
		return null;
	}
}
