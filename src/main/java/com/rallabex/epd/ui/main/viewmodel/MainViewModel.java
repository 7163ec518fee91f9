/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.rallabex.epd.ui.main.viewmodel;

import com.rallabex.core.mvvm.BaseViewModel;

public class MainViewModel extends BaseViewModel {

}
