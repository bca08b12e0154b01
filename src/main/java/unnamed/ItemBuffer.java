package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ItemBuffer
{
        private final List items = Lists.newArrayList();
        private boolean flag;
        private unnamed.Element element;
        private static final String CLASS_ID = "CL_00001121";

        /**
         * Returns the live list rather than a copy, so callers' changes alter this buffer
         * directly.
         */
        public List getItems() {
            return this.items;
        }

        public boolean isFlag() {
            return this.flag;
        }

        public void setFlag(boolean value) {
            this.flag = value;
        }

        public unnamed.Element getElement() {
            return this.element;
        }

        /**
         * The element is null until set; the flag starts false.
         */
        public void setElement(unnamed.Element value) {
            this.element = value;
        }
}
