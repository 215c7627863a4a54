// Stand-in for the host framework's base of an analytics plug-in: built with a Context, it calls onInit().
package b362.c367.n447;

import android.content.Context;
import android.content.Intent;

public abstract class w451 {
    public w451(Context context) {
        onInit();
    }

    protected abstract void onInit();

    public abstract void userAction(String className, String func, String[] args);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
