package app.action;

import function.Invokable;
import owner.Owner;
import result.Result;

public final class ExecuteAction implements Invokable {
    // Hands the enclosing action to the owner, then returns what the action's supplier produces.
    @Override
    public Object invoke(Object owner) {
        ((Owner) owner).attach(state.getOuter());
        // The cast fails with ClassCastException if the supplier returns anything other than a
        // Result.
        return (Result) state.getOuter().supplier.invoke();
    }

    public final Action.Scope state;

    public ExecuteAction(Action.Scope state) {
        this.state = state;
    }
}
