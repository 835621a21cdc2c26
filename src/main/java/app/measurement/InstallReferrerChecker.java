/*
 * Checks whether the installed com.android.vending package has a versionCode of at least 80837300,
 * and returns false whenever the check cannot be completed.
 */
package app.measurement;

import android.content.pm.PackageInfo;

import app.wrappers.PackageAccess;
import app.wrappers.PackageManagerAccess;

public final class InstallReferrerChecker {
    public final AppContextHolder appContext;

    public InstallReferrerChecker(AppMeasurementContext ctx){
        appContext = ctx.holder;
    }

    /**
     * A null PackageManagerAccess logs a warning and yields false. Any exception, including one
     * from dereferencing a null PackageInfo, is logged together with the exception and also yields
     * false.
     */
    public final boolean isPlayStoreCompatible(){
        try{
            PackageManagerAccess pm = PackageAccess.instance(appContext.context);
            if(pm == null) {
                appContext.logger().warnings.write("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            PackageInfo packageInfo = pm.packageInfo(128, "com.android.vending");
            return packageInfo.versionCode >= 80837300;
        }catch(Exception e) {
            appContext.logger().warnings.writeWithArg(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
