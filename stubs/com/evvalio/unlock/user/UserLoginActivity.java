// Stand-in for the login screen of the sign-in service, which is not rebuilt: a plain, empty Activity.
package com.evvalio.unlock.user;

import android.app.Activity;

public class UserLoginActivity extends Activity {
}
