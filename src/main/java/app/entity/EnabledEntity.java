/*
 * Adds a public enabled flag, false until set, to the inherited UUID pair.
 */
package app.entity;

public class EnabledEntity extends IdentifiedEntity {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
