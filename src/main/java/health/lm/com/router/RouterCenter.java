/*
 * Hands out the top-level fragments by asking ARouter to build and navigate a fixed path from
 * ARouterConstant. Each result is cast to Fragment. When navigation yields null, a blank Fragment
 * is returned instead, so callers always get a non-null Fragment.
 */
package health.lm.com.router;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterCenter {
    public static Fragment toHome() {
        Fragment fragment = (Fragment) ARouter.getInstance().build(ARouterConstant.HomeFragment).navigation();
        return fragment == null ? new Fragment() : fragment;
    }

    public static Fragment toContacts() {
        Fragment fragment = (Fragment) ARouter.getInstance().build(ARouterConstant.HLPeopleChainFragment).navigation();
        return fragment == null ? new Fragment() : fragment;
    }

    public static Fragment toActivity() {
        Fragment fragment = (Fragment) ARouter.getInstance().build(ARouterConstant.ActivityFragment).navigation();
        return fragment == null ? new Fragment() : fragment;
    }

    public static Fragment toCommitteeExperts() {
        // Navigates to ShangHuiFragment under "/mine/", not to CommitteeExpertsFragment under
        // "/acitivity/".
        Fragment fragment = (Fragment) ARouter.getInstance().build(ARouterConstant.ShangHuiFragment).navigation();
        return fragment == null ? new Fragment() : fragment;
    }

    public static Fragment toYouXuan() {
        Fragment fragment = (Fragment) ARouter.getInstance().build(ARouterConstant.YouXuanFragment).navigation();
        return fragment == null ? new Fragment() : fragment;
    }

    public static Fragment toMine() {
        Fragment fragment = (Fragment) ARouter.getInstance().build(ARouterConstant.MineFragment).navigation();
        return fragment == null ? new Fragment() : fragment;
    }
}
