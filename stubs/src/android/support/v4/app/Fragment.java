// Stand-in for the support library's android.support.v4.app.Fragment, which ARouter 1.5.2 tests for when it
// builds a fragment route (this app routes no fragments). Only the member ARouter calls.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }
}
