/*
 * Immutable value holding a required network type, four boolean requirements, two long limits and
 * a set of content URI triggers, all fixed in the constructor. equals and hashCode both cover all
 * eight fields, so two instances with the same field values compare equal and hash the same.
 * DEFAULT is the shared baseline that callers can compare other instances against.
 */
package app.work.core;

import collections.EmptySetHolder;
import enums.EnumValues;

import java.util.Objects;
import java.util.Set;

public final class Constraints {
    /**
     * Baseline values: network type 1, every requirement false, both limits -1, and the shared
     * empty set from EmptySetHolder.
     */
    public static final Constraints DEFAULT = new Constraints(1, false, false, false, false, -1L, -1L, EmptySetHolder.INSTANCE);

    public final int requiredNetworkType;
    public final boolean firstRequirement;
    public final boolean secondRequirement;
    public final boolean thirdRequirement;
    public final boolean fourthRequirement;
    public final long firstLimit;
    public final long secondLimit;
    public final Set contentUriTriggers;

    public Constraints(int requiredNetworkType, boolean firstRequirement, boolean secondRequirement, boolean thirdRequirement, boolean fourthRequirement, long firstLimit, long secondLimit, Set contentUriTriggers) {
        this.requiredNetworkType = requiredNetworkType;
        this.firstRequirement = firstRequirement;
        this.secondRequirement = secondRequirement;
        this.thirdRequirement = thirdRequirement;
        this.fourthRequirement = fourthRequirement;
        this.firstLimit = firstLimit;
        this.secondLimit = secondLimit;
        this.contentUriTriggers = contentUriTriggers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs an exact class match, so an object of any other class is unequal even when its
        // field values line up.
        if (obj == null || !Constraints.class.equals(obj.getClass())) {
            return false;
        }
        Constraints constraints = (Constraints) obj;
        if (this.firstRequirement != constraints.firstRequirement || this.secondRequirement != constraints.secondRequirement || this.thirdRequirement != constraints.thirdRequirement || this.fourthRequirement != constraints.fourthRequirement || this.firstLimit != constraints.firstLimit || this.secondLimit != constraints.secondLimit || this.requiredNetworkType != constraints.requiredNetworkType) {
            return false;
        }
        return Objects.equals(this.contentUriTriggers, constraints.contentUriTriggers);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain: each boolean adds 1 or 0 after the running value is
        // multiplied by 31.
        int hash = ((((((((EnumValues.hashOf(this.requiredNetworkType) * 31) + (this.firstRequirement ? 1 : 0)) * 31) + (this.secondRequirement ? 1 : 0)) * 31) + (this.thirdRequirement ? 1 : 0)) * 31) + (this.fourthRequirement ? 1 : 0)) * 31;
        long firstValue = this.firstLimit;
        // Each long is folded by XOR-ing its high and low 32-bit halves; for -1L that gives
        // 0xFFFFFFFF00000000, which casts to int 0.
        int combined = (hash + ((int) (firstValue ^ (firstValue >>> 32)))) * 31;
        long secondValue = this.secondLimit;
        // hashCode calls contentUriTriggers.hashCode() directly, so it needs a non-null set.
        return this.contentUriTriggers.hashCode() + ((combined + ((int) ((secondValue >>> 32) ^ secondValue))) * 31);
    }
}
