// Stand-in for XXPermissions' OnPermissionCallback (see zwppqww_2): zpim = onGranted, immmm = onDenied.
package nn.iwi.immmm;

import java.util.List;

public interface zzqw_2 {
    void zpim(List<String> permissions, boolean all);

    void immmm(List<String> permissions, boolean never);
}
