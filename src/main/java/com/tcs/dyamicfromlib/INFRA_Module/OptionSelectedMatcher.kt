/*
 * A test that is true only when an option's id exactly equals the selected id it was built with.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import kotlin.jvm.internal.Lambda

class OptionSelectedMatcher(private val selectedOptionId: String) : Lambda<Boolean>(1),
    Function1<Options, Boolean> {
    public override fun invoke(option: Options) = option.option_Id == selectedOptionId
}
