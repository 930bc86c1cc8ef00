/*
 * Stand-in for the compiler's kinds of types, with which a native function may declare its
 * argument and return kinds. The natives here declare none.
 */
package org.belmezo.model.types;

public enum TypeKind {
}
