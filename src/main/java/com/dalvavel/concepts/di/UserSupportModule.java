/*
 * Declares an abstract method taking a HelpShiftUserSupport and returning a UserSupport, for a
 * concrete subclass to implement.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.support.HelpShiftUserSupport;
import com.dalvavel.concepts.support.UserSupport;

public abstract class UserSupportModule {
    
    public abstract UserSupport bindsUserSupport(HelpShiftUserSupport userSupport);
    
    public UserSupportModule() {
        super();
    }
}
