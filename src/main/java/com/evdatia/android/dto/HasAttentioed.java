/*
 * Response type that adds nothing to what BaseDTO holds.
 */
package com.evdatia.android.dto;

public class HasAttentioed extends BaseDTO {
}
