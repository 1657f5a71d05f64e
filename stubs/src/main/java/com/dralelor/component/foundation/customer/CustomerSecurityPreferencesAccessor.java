// Host stand-in: the password and login rules of a customer list, read from the preferences of its
// domain (PreferenceMgr): CustomerPasswordMinLength (default 8), CustomerPasswordMinSpecialChars
// (characters that are no letter or digit; default 0), CustomerPasswordForceLetters,
// CustomerPasswordForceNumbers, CustomerPasswordForceMixedCase (default false) and
// CustomerMaxLoginAttempts (failed logins that lock a customer; default 0, never).
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.preference.PreferenceMgr;

public class CustomerSecurityPreferencesAccessor
{
    private final Domain domain;
    private final PreferenceMgr preferenceMgr;

    public CustomerSecurityPreferencesAccessor(Domain domain, PreferenceMgr preferenceMgr)
    {
        this.domain = domain;
        this.preferenceMgr = preferenceMgr;
    }

    private boolean flag(String name)
    {
        return "true".equals(preferenceMgr.getStringPreference(name, domain));
    }

    private int number(String name, int defaultValue)
    {
        String value = preferenceMgr.getStringPreference(name, domain);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public boolean getPasswordMustContainAlpha()
    {
        return flag("CustomerPasswordForceLetters");
    }

    public boolean getPasswordMustContainNumericCharacter()
    {
        return flag("CustomerPasswordForceNumbers");
    }

    public boolean getPasswordMustContainMixedCase()
    {
        return flag("CustomerPasswordForceMixedCase");
    }

    public int getMinPasswordLength()
    {
        return number("CustomerPasswordMinLength", 8);
    }

    public int getMinPasswordSpecialChars()
    {
        return number("CustomerPasswordMinSpecialChars", 0);
    }

    public int getMaxLoginAttempts()
    {
        return number("CustomerMaxLoginAttempts", 0);
    }

    /**
     * The rule that the password breaks; null if it keeps them all.
     */
    public String check(String password)
    {
        if (password == null || password.length() < getMinPasswordLength())
        {
            return "The password needs at least " + getMinPasswordLength() + " characters.";
        }
        if (password.chars().filter(c -> !Character.isLetterOrDigit(c)).count() < getMinPasswordSpecialChars())
        {
            return "The password needs at least " + getMinPasswordSpecialChars() + " special characters.";
        }
        if (getPasswordMustContainAlpha() && password.chars().noneMatch(Character::isLetter)
            || getPasswordMustContainNumericCharacter() && password.chars().noneMatch(Character::isDigit))
        {
            return "The password needs letters and numbers.";
        }
        if (getPasswordMustContainMixedCase()
            && (password.chars().noneMatch(Character::isUpperCase) || password.chars().noneMatch(Character::isLowerCase)))
        {
            return "The password needs upper and lower case letters.";
        }
        return null;
    }
}
