/*
 * A NorsaviaType that holds other NorsaviaType values as a list.
 */
package com.norsavia.outfactorycheck.common.type;

import java.util.ArrayList;

/**
 * A list of results parsed from a JSON array.
 */
public class Group extends ArrayList<NorsaviaType> implements NorsaviaType {
    private static final long serialVersionUID = 1L;
}
