/*
 * Declares no members; a type implements it only to be marked, as OutFactoryCheckResult does.
 */
package com.norsavia.outfactorycheck.common.type;

public interface NorsaviaType {}
