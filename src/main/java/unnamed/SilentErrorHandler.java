package unnamed;

//安静地处理错误。
final class SilentErrorHandler implements ErrorCallback {
    /**
     * Errors are discarded: nothing is logged, rethrown or returned to the caller.
     */
    @Override
    public void onError(String fragment, byte[] input, Throwable exception) {
    }
}
