package cn.ralrotra.client2320362;

/**
 * The options screen, opened by the home menu's last row (isExtends, HideAccount); its list comes
 * with the options screen.
 */
public class OptionListActivity extends BaseActivity {
}
