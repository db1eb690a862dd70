/*
 * Base for components built from a JSON node: the constructor wires up signal handlers and child
 * components, and dispose tears both down again. For each entry of the node's "handles" array, it
 * resolves the signal name through the state machine's signal repository. It then finds an inner
 * class of the concrete subclass annotated with SignalHandler for that signal, instantiates it
 * against this component and registers it with the state machine. Entries of "components" are
 * built through the machine's component factory and kept by id, so components nest into a tree. A
 * failing entry is logged and skipped, so the remaining entries still load.
 */
package com.renlevex.abaf.runtime;

import android.util.Log;

import com.renlevex.abaf.api.AbstractComponent;
import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.exceptions.VgAfException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class VgAfComponent extends AbstractComponent
{
    protected VgAfStateMachine mStateMachine;
    /**
     * Handlers this component registered, keyed by signal class, so that dispose can unregister
     * each of them from the state machine.
     */
    private HashMap<Class<? extends AbstractSignal>,
            VgAfSignalHandler> mReceivers =
        new HashMap<Class<? extends AbstractSignal>, VgAfSignalHandler>();
    protected UUID mId = UUID.randomUUID();

    protected VgAfComponent(VgAfStateMachine stateMachine,
                            JSONObject componentNode)
        throws JSONException
    {
        mStateMachine = stateMachine;
        // A missing "id" throws JSONException out of the constructor, unlike failures inside the
        // loops below, which are caught and logged per entry.
        String compName = componentNode.getString("id");

        JSONArray a = componentNode.optJSONArray("handles");
        if (a != null)
        {
            for (int i = 0; i < a.length(); ++i)
            {
                try
                {
                    JSONObject jsonObject = a.getJSONObject(i);
                    String signalName = jsonObject.optString("signal");
                    Class<? extends AbstractSignal> signalClass
                        = mStateMachine.getSignalRepository().get(signalName);
                    if (signalClass != null)
                    {
                        boolean found = false;
                        // Only classes declared directly in the concrete subclass are searched,
                        // not those of its superclasses, and the first one whose annotation names
                        // this exact signal class is used.
                        for (Class<?> inner : this.getClass().getDeclaredClasses())
                        {
                            SignalHandler annotation =
                                inner.getAnnotation(SignalHandler.class);
                            if (annotation != null
                                && annotation.signal() == signalClass)
                            {
                                found = true;
                                // A non-static inner class's constructor takes the enclosing
                                // instance as its parameter, so the handler must be a non-static
                                // inner class of the concrete component type. Otherwise the lookup
                                // throws and the catch below logs it.
                                Constructor<?> c =
                                    inner.getDeclaredConstructor(this.getClass());
                                Object innerInstance = c.newInstance(this);
                                if (innerInstance instanceof VgAfSignalHandler)
                                {
                                    @SuppressWarnings("unchecked")
                                    VgAfSignalHandler receiver =
                                        (VgAfSignalHandler) innerInstance;
                                    mReceivers.put(signalClass, receiver);
                                    mStateMachine.registerReceiver(receiver,
                                                                   signalClass);
                                    break;
                                }
                            }
                        }
                        if (!found)
                        {
                            Log.e("VgAfRuntime",
                                  "Could not register listener in component "
                                  + compName
                                  + "\nNo handler for signal "
                                  + signalName + " found");
                        }
                    }
                    else
                    {
                        Log.e("VgAfRuntime",
                              "Could not register listener in component "
                              + compName
                              + "\nNo such signal " + signalName);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Log.e("VgAfRuntime",
                          "Could not register listener in component "
                          + compName
                          + "\n" + e.getMessage());
                }
            }
        }

        JSONArray components = componentNode.optJSONArray("components");
        if (components != null)
        {
            for (int i = 0; i < components.length(); ++i)
            {
                try
                {
                    JSONObject componentObject = components.getJSONObject(i);
                    // Construction recurses here: the factory invokes the child's class
                    // constructor, which for a VgAfComponent subclass builds that child's own
                    // handlers and children.
                    String componentId = componentObject.getString("id");
                    AbstractComponent component =
                        mStateMachine.mComponentFactory.createComponent(mStateMachine,
                                                                        componentObject);
                    // The factory returns null on failure and that null is stored as well, which
                    // is why dispose skips null entries.
                    mComponents.put(componentId, component);
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                    Log.e("VgAfRuntime",
                          "Could not register listener in component "
                          + compName
                          + "\n" + e.getMessage());
                }
            }
        }
    }

    /**
     * Children are disposed first, each through its own dispose, then this component's handlers
     * are removed from the state machine. Clearing both maps leaves a second call with nothing to
     * do.
     */
    @Override
    public void dispose()
    {
        // Remove all components
        for (AbstractComponent component : mComponents.values())
        {
            if (component != null)
            {
                component.dispose();
            }
        }
        mComponents.clear();

        // Unregister signal handlers
        for (VgAfSignalHandler handler : mReceivers.values())
        {
            try
            {
                mStateMachine.unregisterReceiver(handler);
            }
            catch (VgAfException e)
            {
                // An unregister failure is reported only in debug builds and does not stop the
                // remaining handlers from being removed.
                if (BuildConfig.DEBUG)
                {
                    Log.e("VfAfRuntime",
                          "Could not unregister " + handler + ": "
                          + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        mReceivers.clear();
    }
}
