/*
 * Keeps a static, process-wide publish/subscribe table that routes events to listeners. A static
 * block creates one shared event instance per supported class, and getEvent hands those instances
 * out. When a listener is registered, reflection reads its Tagged methods to find the event
 * classes it wants, and it is filed under each matching instance. post then uses the event object
 * itself as the lookup key.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscriberRegistry
{
    /**
     * Keys are the shared instances from eventTypes, so a posted event reaches listeners only if
     * it matches one of those keys under ToggleState's equality.
     */
    private static final HashMap<ToggleState, ListenerRegistry> subscribers = new HashMap<>();

    private static final HashMap<Class, ToggleState> eventTypes = new HashMap<>();

    /**
     * Runs once at class load, so every getEvent call for a class returns the same object.
     */
    static
    {
        eventTypes.put(HandlerHolder.class, new HandlerHolder());
        eventTypes.put(RenderBinding.class, new RenderBinding());
        eventTypes.put(OptionHolder.class, new OptionHolder());
        eventTypes.put(ScaleConfig.class, new ScaleConfig());
        eventTypes.put(ElementHolderNode.class, new ElementHolderNode());
        eventTypes.put(ValueHolder10.class, new ValueHolder10());
        eventTypes.put(ChairModelRenderer.class, new ChairModelRenderer());
        eventTypes.put(ByteSourceBase.class, new ByteSourceBase());
        eventTypes.put(DefaultMarker.class, new DefaultMarker());
        eventTypes.put(IndexHolder.class, new IndexHolder());
        eventTypes.put(TransformState.class, new TransformState());
        eventTypes.put(HolderSlot.class, new HolderSlot());
        eventTypes.put(DelegatingHolder.class, new DelegatingHolder());
        eventTypes.put(FlagHolder2.class, new FlagHolder2());
        eventTypes.put(StatefulToggle.class, new StatefulToggle());
        eventTypes.put(RangeValues.class, new RangeValues());
        eventTypes.put(Sprite.class, new Sprite());
        eventTypes.put(LabelComponent.class, new LabelComponent());
        eventTypes.put(PartHolder.class, new PartHolder());
        eventTypes.put(DefaultWrapper.class, new DefaultWrapper());
        eventTypes.put(Vector3D.class, new Vector3D());
        eventTypes.put(IntValueHolder.class, new IntValueHolder());
    }

    /**
     * Registra um listener de evento
     */
    public static void register(Callback2 listener)
    {
        for (ToggleState event : findAnnotatedEvents(listener))
        {
            // The first listener for an event creates its ListenerRegistry; later listeners join
            // the existing one.
            if (isRegistered(event))
                subscribers.get(event).addListener(listener);
            else
            {
                ListenerRegistry registry = new ListenerRegistry(event);
                registry.addListener(listener);
                subscribers.put(event, registry);
            }
        }
    }

    /**
     * Desregistra um listener de evento
     */
    public static void unregister(Callback2 listener)
    {
        for (ToggleState event : findAnnotatedEvents(listener))
        {
            // An emptied registry stays in the map, so a later register reuses it.
            if (isRegistered(event))
                subscribers.get(event).removeListener(listener);
        }
    }

    /**
     * Dispara um evento para todos os listeners registrados para o tipo do evento
     */
    public static ToggleState post(ToggleState event)
    {
        ListenerRegistry registry = subscribers.get(event);
        if (registry != null)
            registry.notifyListeners(event);
        // Returns the event it was given, so a caller can read any state that listeners changed on
        // it.
        return event;
    }

    public static ToggleState getEvent(Class eventClass)
    {
        return eventTypes.get(eventClass);
    }

    /**
     * Encontra todos os eventos anotados no listener
     */
    private static List<ToggleState> findAnnotatedEvents(Callback2 listener)
    {
        ArrayList<ToggleState> list = new ArrayList<>();
        // getDeclaredMethods covers only methods declared by the listener's own class, not
        // inherited ones. Each class listed in every Tagged annotation adds one entry, so a class
        // named twice appears twice.
        for (Method method : listener.getClass().getDeclaredMethods())
        {
            if (method.isAnnotationPresent(Tagged.class))
            {
                Class[] classes = method.getAnnotation(Tagged.class).value();
                for (Class eventClass : classes)
                    list.add(getEvent(eventClass));
            }
        }
        return list;
    }

    private static boolean isRegistered(ToggleState event)
    {
        return subscribers.containsKey(event);
    }
}
