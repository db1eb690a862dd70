/*
 * Runs a signal-driven state machine on the main thread of the given Context. The constructor
 * builds top-level components from the JSON "components" array and reads the "machine" object into
 * a transition table keyed by state, then by signal class. sendBroadcast queues a signal on a
 * Handler. When the signal is handled, the receivers registered for its exact class run in
 * registration order, then the transition for the current state and that signal, if any, switches
 * state and broadcasts a VgAfStateSignal. startMachine announces the initial state after
 * construction, and dispose tears the component tree down.
 */
package com.renlevex.abaf.runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renlevex.abaf.api.AbstractComponent;
import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.exceptions.VgAfException;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class implement the state machine it handles the mapping between
 * signals and actions, as well as switching from one state to the other.
 *
 */
public class VgAfStateMachine
{
    private HashMap<String, AbstractComponent> mComponents =
        new HashMap<String,AbstractComponent>();

    private HashMap<String, Class<? extends AbstractSignal>> mSignalRepository;

    /**
     * Stays null when there is no "machine" object, and also when the initial state name is absent
     * from the state repository.
     */
    private Serializable mCurrentState;

    /**
     * Outer key is a source state object, inner key a signal class, and the value is the target
     * state; filled once per source state by readStateDefinition.
     */
    private HashMap<Object,HashMap<Class<? extends AbstractSignal>,Serializable>>
        mTransitions =
            new HashMap<Object,HashMap<Class<? extends AbstractSignal>,Serializable>>();

    /**
     * Receivers per exact signal class: dispatch looks up the signal object's own class only, so a
     * handler for a base signal class is not called for a subclass instance.
     */
    private HashMap<Class,List<VgAfSignalHandler>> mListeners =
        new HashMap<Class,List<VgAfSignalHandler>>();

    private Context mContext;
    private HashMap<String, Serializable> mStateRepository;
    /**
     * Package-private so that VgAfComponent can build child components with the same repositories.
     */
    final VgAfComponentFactory mComponentFactory;

    // Handler that manages reactions
    private final Handler mHandler;
    private class HandlerCallback implements Handler.Callback
    {
        @SuppressWarnings("unchecked")
        public boolean handleMessage(Message msg)
        {
            Object o = msg.obj;
            // Messages carrying anything other than an AbstractSignal are ignored but still
            // reported as handled.
            if (o != null && o instanceof AbstractSignal)
            {
                Class cls = ((AbstractSignal) o).getClass();

                // Take care of signal handlers (Post signal)
                List<VgAfSignalHandler> receivers = mListeners.get(cls);

                if (receivers != null)
                {
                    if (BuildConfig.DEBUG)
                    {
                        Log.i("Signal", "parallel {");
                    }
                    for (VgAfSignalHandler receiver : receivers)
                    {
                        // Looked up only for the debug trace, which names the component class
                        // enclosing the handler.
                        Class<?> encl = receiver.getClass().getEnclosingClass();
                        receiver.handleSignal((AbstractSignal) cls.cast(o));
                        if (BuildConfig.DEBUG)
                        {
                            String signalName =
                                AbstractSignal.getSignalName(cls);
                            Log.i("Signal", "    "
                                            + ((AbstractSignal) cls.cast(o)).mSenderName
                                            + " -> "
                                            + encl.getSimpleName()
                                            + " : "
                                            + signalName);
                        }
                    }
                    if (BuildConfig.DEBUG)
                    {
                        Log.i("Signal", "}");
                    }
                }
                else
                {
                    if (BuildConfig.DEBUG)
                    {
                        Log.i("VgAfRuntime", "no handler for " + cls);
                    }
                }

                // Transitions apply after all receivers have run, using the state current when
                // this message is handled. Example: with current state A and a transition from A
                // on Go to B, a Go signal first reaches its receivers, then a State signal (A, B)
                // is queued and the state becomes B at once, so receivers of that State signal
                // already find B current.
                HashMap<Class<? extends AbstractSignal>,Serializable> transitions =
                    mTransitions.get(mCurrentState);
                if (transitions != null)
                {
                    Serializable newState = transitions.get(cls);
                    if (newState != null)
                    {
                        if (BuildConfig.DEBUG)
                        {
                            Log.i("VgAfRuntime", "Switching to state:" + newState);
                        }
                        sendBroadcast(new VgAfStateSignal(mCurrentState,
                                                          newState));

                        // Switch current state
                        mCurrentState = newState;
                    }
                }
            }

            return true;
        }
    };

    public VgAfStateMachine(Context context,
                  HashMap<String, Class<? extends AbstractComponent>> componentRepository,
                  HashMap<String, Class<? extends AbstractSignal>> signalRepository,
                  HashMap<String, Serializable> stateRepository,
                  Class InitialState,
                  JSONObject root)
    throws RuntimeException
    {
        mContext = context;

        mComponentFactory =
            new VgAfComponentFactory(componentRepository, signalRepository);

        mSignalRepository = signalRepository;
        mStateRepository = stateRepository;

        // Dispatch and posted Runnables run on the context's main looper, one message at a time,
        // in the order they were queued.
        mHandler = new Handler(mContext.getMainLooper(), new HandlerCallback());

        JSONArray componentList = root.optJSONArray("components");
        if (componentList != null)
        {
            for (int i = 0 ; i < componentList.length(); ++i)
            {
                JSONObject e = componentList.optJSONObject(i);
                if (e != null)
                {
                    AbstractComponent cmp =
                        mComponentFactory.createComponent(this, e);
                    if (cmp == null && BuildConfig.DEBUG)
                    {
                        Log.e("VgAfRuntime",
                              "Could not instantiate component " + e);
                    }

                    // Stored even when null, under the node's "id"; dispose skips such entries and
                    // lookups return null for them.
                    mComponents.put(e.optString("id"), cmp);
                }
            }
        }

        try
        {
            JSONObject machineList = root.optJSONObject("machine");

            if (machineList != null)
            {
                // Read initial state
                String is = machineList.optString("initialState");
                mCurrentState = mStateRepository.get(is);

                // Now read transitions
                JSONObject o = machineList.getJSONObject("transitions");

                if (o != null)
                {
                    Iterator<String> transitions = o.keys();
                    while (transitions.hasNext())
                    {
                        // Read key
                        String source = transitions.next();
                        JSONArray jsonArray = o.getJSONArray(source);
                        // Each key of "transitions" names a source state, and its array lists
                        // signal and newState pairs that readStateDefinition reads.
                        Serializable s = mStateRepository.get(source);

                        readStateDefinition(s, jsonArray);
                    }
                }
            }
        }
        catch (JSONException e)
        {
            // Only JSON structure errors, such as a "machine" object without "transitions" or a
            // source whose value is not an array, abort construction; errors in single transitions
            // are logged in readStateDefinition.
            throw new RuntimeException("Error in state machine definition", e);
        }
    }

    /**
     * Adds the transitions of one source state; if the state already has an entry, only the first
     * definition is kept. Entries whose newState is not in the state repository are skipped, and
     * an entry that throws is logged without stopping the rest.
     */
    private void readStateDefinition(Object stateA, JSONArray stateList)
    {
        // Add a new entry in the transition table
        HashMap<Class<? extends AbstractSignal>, Serializable> map =
            mTransitions.get(stateA);
        if (map != null)
        {
            // The entry already exists
            if (BuildConfig.DEBUG)
            {
                Log.e("VfAfRuntime", "State " + stateA + " already registered");
            }
            return;
        }

        map = new HashMap<Class<? extends AbstractSignal>, Serializable>();
        mTransitions.put(stateA, map);

        JSONObject t = null;
        Serializable stateB = null;
        // Now read transitions
        for (int i = 0; i < stateList.length() ; ++i)
        {
            try
            {
                t = stateList.getJSONObject(i);
                if (t != null)
                {
                    String signal = t.getString("signal");
                    @SuppressWarnings("unchecked")
                    Class<? extends AbstractSignal> cls =
                        mSignalRepository.get(signal);
                    stateB = mStateRepository.get(t.getString("newState"));
                    if (signal != null && stateB != null)
                    {
                        map.put(cls, stateB);
                    }
                }
            }
            catch (Exception e)
            {
                if (BuildConfig.DEBUG)
                {
                    e.printStackTrace();
                    Log.e("VfAfRuntime", "Could not register transition " + t);
                    Log.e("VfAfRuntime", "From state " + stateB);
                }
            }
        }
    }

    /**
     * Appends to the list for the signal class, so registering the same receiver twice makes it
     * run twice for each signal.
     */
    public void registerReceiver(VgAfSignalHandler receiver,
                                 Class<? extends AbstractSignal> signal)
        throws VgAfException
    {
        List<VgAfSignalHandler> l = mListeners.get(signal);
        if (l == null)
        {
            l = new LinkedList<VgAfSignalHandler>();
            mListeners.put(signal, l);
        }
        l.add(receiver);
    }

    /**
     * The handler's class must carry a SignalHandler annotation, because its signal selects the
     * list; only the first occurrence of the handler is removed.
     */
    public void unregisterReceiver(VgAfSignalHandler handler)
        throws VgAfException
    {
        SignalHandler annotation =
            handler.getClass().getAnnotation(SignalHandler.class);
        Class<? extends AbstractSignal> signal = annotation.signal();
        List<VgAfSignalHandler> l = mListeners.get(signal);
        if (l != null)
        {
            l.remove(handler);
        }
    }

    public AbstractComponent getComponent(String path)
    {
        // Example: "a.b" becomes ["a", "b"]; "a" is looked up among the top-level components, and
        // ["b"] is passed to that component's getComponent.
        String[] tokens = path.split("\\.");
        return getComponent(tokens);
    }

    private AbstractComponent getComponent(String[] tokens)
    {
        if (tokens.length>0)
        {
            AbstractComponent comp = mComponents.get(tokens[0]);
            // A missing segment ends the walk with null instead of descending further.
            if (tokens.length == 1 || comp == null)
            {
                return comp;
            }
            else
            {
                return comp.getComponent(Arrays.copyOfRange(tokens, 1, tokens.length));
            }
        }
        return null;
    }

    public void dispose()
    {
        for (Map.Entry<String, AbstractComponent> e : mComponents.entrySet())
        {
            // Components that failed to instantiate are stored as null
            if (e.getValue() != null)
            {
                e.getValue().dispose();
            }
        }
        mComponents.clear();
    }

    /*
     * Services
     */
    public Context getContext()
    {
        return mContext;
    }


    /**
     * Returns at once; the signal is handled later on the looper, after any messages already
     * queued.
     */
    public void sendBroadcast(AbstractSignal signal)
    {
        Message m = mHandler.obtainMessage();
        m.obj = signal;
        mHandler.sendMessage(m);
    }

    public void post(Runnable r)
    {
        mHandler.post(r);
    }

    public HashMap<String, Class<? extends AbstractSignal>> getSignalRepository()
    {
        return mSignalRepository;
    }

    public void startMachine()
    {
        // Trigger first signal to trigger state action
        sendBroadcast(new VgAfStateSignal(null, mCurrentState));
    }

}
