/*
 * Builds components by reflection from JSON nodes: the node's "class" string selects a class in
 * the component repository, and its public constructor taking the state machine and the node is
 * invoked with both.
 */
package com.renlevex.abaf.runtime;

import android.util.Log;

import com.renlevex.abaf.api.AbstractComponent;
import com.renlevex.abaf.api.AbstractSignal;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import org.json.JSONObject;

public class VgAfComponentFactory
{
    private final HashMap<String, Class<? extends AbstractComponent>>
        mComponentRepository;

    @SuppressWarnings("unused")
    private final HashMap<String, Class<? extends AbstractSignal>>
        mSignalRepository;

    public VgAfComponentFactory(
                    HashMap<String, Class<? extends AbstractComponent>> componentRepository,
                    HashMap<String, Class<? extends AbstractSignal>> signalRepository)
    {
        mComponentRepository = componentRepository;
        mSignalRepository = signalRepository;
    }

    public AbstractComponent createComponent(VgAfStateMachine stateMachine,
                                             JSONObject componentObject)
    {
        String compClass = componentObject.optString("class");
        String id = componentObject.optString("id");

        if (BuildConfig.DEBUG)
        {
            Log.i("VgAfRuntime",
                  "Creating component " + id + " of class " + compClass);
        }
        try
        {

            // A name missing from the repository yields a null class, so the call below throws.
            // Like any failure during construction, including exceptions from the component's own
            // constructor, it is caught and logged, and null is returned, so callers must handle a
            // null component.
            Class<?> clazz = mComponentRepository.get(compClass);

            Constructor<?> constructor =
                clazz.getConstructor(VgAfStateMachine.class,
                                     JSONObject.class);
            return (AbstractComponent) constructor.newInstance(stateMachine,
                                                               componentObject);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            Log.e(getClass().getSimpleName(),
                  "Could not load component class: "
                  + compClass
                  + "\n Exception: "
                  + e.getMessage());
            return null;
        }
    }
}
