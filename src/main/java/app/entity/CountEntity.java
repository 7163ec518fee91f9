/*
 * Adds a mutable int count, zero until set, to the inherited service and characteristic UUIDs.
 */
package app.entity;

public class CountEntity extends IdentifiedEntity {
        public int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
