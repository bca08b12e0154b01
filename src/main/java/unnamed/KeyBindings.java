/*
 * Keeps a static registry of key bindings grouped by LWJGL key code and sends keyboard events to
 * them. Keys listed by a KeyCategory act like held modifiers: pressing one adds its category to a
 * shared enabled list, releasing removes it, and a binding fires only when its category is enabled
 * or it has none. processKeyboard reads the current Keyboard event, so it runs while LWJGL is
 * processing an event. register, replaceBinding and removeBinding edit the same map that
 * processKeyboard reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class KeyBindings {
    /**
     * A list is created the first time a key gets a binding and is never taken out of the map, so
     * a key can map to an empty list.
     */
    private static final HashMap<Integer, ArrayList<KeyBinding>> bindingsByKey;
    /**
     * Categories whose keys are currently held down.
     */
    private static final List<KeyCategory> enabledCategories;

    static {
        HashMap<Integer, ArrayList<KeyBinding>> hashMap = new HashMap<>();
        bindingsByKey = hashMap;
        enabledCategories = new ArrayList();
    }

    public static void processKeyboard(boolean wStyle) {
        // Events are ignored while a screen is open, so category state is not updated then either.
        if (AppBootstrap.getInstance().currentScreen == null) {
            boolean keyState = Keyboard.getEventKeyState();
            int code = Keyboard.getEventKey();
            setCategoryEnabled(code, keyState);
            if (code != 0) {
                // Code 1 is LWJGL's Escape key; pressing or releasing it drops every held
                // category.
                if (code == 1) {
                    enabledCategories.clear();
                }
                if (hasBindingsForKey(code)) {
                    // Iterating a copy lets press or release callbacks register or remove bindings
                    // for this key without disturbing the loop.
                    ArrayList<KeyBinding> bindings = new ArrayList<>();
                    bindings.addAll(bindingsByKey.get(Integer.valueOf(code)));
                    Iterator it = bindings.iterator();
                    while (it.hasNext()) {
                        KeyBinding binding = (KeyBinding) it.next();
                        if (isCategoryEnabled(binding.getCategory())) {
                            if (keyState) {
                                binding.press();
                            } else {
                                binding.release();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first category in enum order that lists the key is toggled. NONE is skipped because
     * it always counts as enabled. A press adds the category once and a release removes it.
     */
    private static void setCategoryEnabled(int keyCode, boolean isPressed) {
        for (KeyCategory category : KeyCategory.values()) {
            if (!category.equals(KeyCategory.NONE)) {
                for (int code : category.getKeyCodes()) {
                    if (code == keyCode) {
                        boolean isEnabled = enabledCategories.contains(category);
                        if (isPressed) {
                            if (!isEnabled) {
                                enabledCategories.add(category);
                            }
                        } else if (isEnabled) {
                            enabledCategories.remove(category);
                        }
                        return;
                    }
                }
            }
        }
    }

    public static boolean isBindingRegistered(KeyBinding binding) {
        int keyCode = binding.getKeyCode();
        return hasBindingsForKey(keyCode) && bindingsByKey.get(Integer.valueOf(keyCode)).contains(binding);
    }

    public static void register(KeyBinding binding) {
        int code = binding.getKeyCode();
        if (hasBindingsForKey(code)) {
            // Duplicates are found with equals, so registering the same binding twice keeps only
            // one entry.
            if (!bindingsByKey.get(Integer.valueOf(code)).contains(binding)) {
                bindingsByKey.get(Integer.valueOf(code)).add(binding);
            }
        } else {
            ArrayList<KeyBinding> bindings = new ArrayList<>();
            bindings.add(binding);
            bindingsByKey.put(Integer.valueOf(code), bindings);
        }
    }

    /**
     * Finds the first binding under the old binding's key code whose listener equals the given one
     * and passes newBinding to its accept. Nothing happens if no binding matches.
     */
    public static void replaceBinding(Listener3 category, KeyBinding oldBinding, KeyBinding newBinding) {
        int oldKeyCode = oldBinding.getKeyCode();
        newBinding.getKeyCode();
        if (hasBindingsForKey(oldKeyCode)) {
            Iterator it = bindingsByKey.get(Integer.valueOf(oldKeyCode)).iterator();
            while (it.hasNext()) {
                KeyBinding binding = (KeyBinding) it.next();
                if (binding.getListener().equals(category)) {
                    binding.accept(newBinding);
                    return;
                }
            }
        }
    }

    public static void removeBinding(Listener3 category, KeyBinding binding) {
        int keyCode = binding.getKeyCode();
        if (hasBindingsForKey(keyCode)) {
            // For listeners [A, B, A] and category A, i ends at 2 and the list becomes [A, B]. The
            // list stays in the map even when it becomes empty.
            ArrayList<KeyBinding> list = bindingsByKey.get(Integer.valueOf(keyCode));
            int i = -1;
            int index = 0;
            Iterator it = list.iterator();
            // the last matching binding is the one removed
            while (it.hasNext()) {
                KeyBinding cbinding = (KeyBinding) it.next();
                if (cbinding.getListener().equals(category)) {
                    i = index;
                }
                index++;
            }
            if (i >= 0) {
                list.remove(i);
            }
        }
    }

    public static boolean hasBindingsForKey(int keyCode) {
        return bindingsByKey.containsKey(Integer.valueOf(keyCode));
    }

    static boolean isCategoryEnabled(KeyCategory category) {
        // Null and NONE count as always enabled, so such bindings fire without any category key
        // held.
        return category == null || category == KeyCategory.NONE || enabledCategories.contains(category);
    }
}
