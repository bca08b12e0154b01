package unnamed;

import com.google.common.util.concurrent.FutureCallback;

class FutureCallbackHandler implements FutureCallback {
    private static final String CLASS_ID = "CL_00000879";
    final ArrayVisitor provider;
    final String name;

    FutureCallbackHandler(ArrayVisitor provider, String name) {
        this.provider = provider;
        this.name = name;
    }

    public void onSuccess(Object o) {
        // The completed value is discarded; only this name and whether the future succeeded or
        // failed are recorded.
        provider.labels.add(new LimitedLabel(this.name, LabelSet.SUCCESS_LABEL));
    }

    public void onFailure(Throwable e) {
        provider.labels.add(new LimitedLabel(this.name, LabelSet.ERROR_LABEL));
    }

}
