/*
 * Holds a single fixed value that never reports itself expired; the JSON constructor and loader
 * ignore their JSON.
 */
package unnamed;

import com.google.gson.JsonObject;

public class ValueHolder7 {

	private final Object value;
	private static final String CLASS_ID = "CL_00001877";

	public ValueHolder7(Object necessaryFlag) {
		this.value = necessaryFlag;
	}

	protected ValueHolder7(Object value, JsonObject json) {
		this.value = value;
	}

	Object getValue() {
		return this.value;
	}

	boolean isExpired() {
		return false;
	}

	protected void loadFromJson(JsonObject jsonobject) {
	}

}
