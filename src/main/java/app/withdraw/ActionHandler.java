/*
 * Contract for a parent that performs the submit action; ParentCallbackClickListener calls submit
 * on the first ancestor that implements it.
 */
package app.withdraw;

/**
 * 提交处理
 */
public interface ActionHandler {

    /**
     * 点击提交按钮
     */
    void submit();

    boolean isReady();

    void reset();
}
