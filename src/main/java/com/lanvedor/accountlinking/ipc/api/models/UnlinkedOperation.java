package com.lanvedor.accountlinking.ipc.api.models;

/**
 * Base of the operations that can run before the accounts are linked; the sibling of
 * LinkedOperation. Subclasses are found through OperationJson's module.
 */
public abstract class UnlinkedOperation extends Operation {
    public UnlinkedOperation() {
        super(0);
    }
}
