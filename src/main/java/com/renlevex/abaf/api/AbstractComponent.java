package com.renlevex.abaf.api;

import java.util.HashMap;

/** Base of the state machine's components: a component holds its named sub-components. */
public abstract class AbstractComponent
{
    protected HashMap<String, AbstractComponent> mComponents =
        new HashMap<String, AbstractComponent>();

    public AbstractComponent getComponent(String[] path)
    {
        AbstractComponent comp = mComponents.get(path[0]);
        if (path.length == 1 || comp == null)
        {
            return comp;
        }
        String[] rest = new String[path.length - 1];
        System.arraycopy(path, 1, rest, 0, rest.length);
        return comp.getComponent(rest);
    }

    public abstract void dispose();
}
