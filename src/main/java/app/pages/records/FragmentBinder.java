/*
 * Contract for attaching a layout to a TokenTransRecordFragment2 instance.
 */
package app.pages.records;


public interface FragmentBinder {
    void bindLayout(TokenTransRecordFragment2 fragment);
}
