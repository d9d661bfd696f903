/*
 * Checks Regs.isMobile on valid 11-digit numbers and on failing cases: ten or twelve digits, a
 * second digit of 2, a first digit other than 1, a letter, a leading space, the empty string and
 * null.
 */
package io.galvafen.utils.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The phone check of the sign-in and register screens: an 11-digit mainland mobile number.
 */
public class RegsTest {

    @Test
    public void onlyElevenDigitMobileNumbersPass() {
        assertTrue(Regs.isMobile("13800000001"));
        assertTrue(Regs.isMobile("19912345678"));
        assertFalse(Regs.isMobile("1380000000"));
        assertFalse(Regs.isMobile("138000000011"));
        assertFalse(Regs.isMobile("12800000001"));
        assertFalse(Regs.isMobile("23800000001"));
        assertFalse(Regs.isMobile("1380000000a"));
        assertFalse(Regs.isMobile(" 13800000001"));
        assertFalse(Regs.isMobile(""));
        assertFalse(Regs.isMobile(null));
    }
}
