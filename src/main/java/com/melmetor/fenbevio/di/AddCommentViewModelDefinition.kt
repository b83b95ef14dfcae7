/*
 * Builds an AddCommentViewModel for Koin; its constructor takes no arguments, so nothing is looked
 * up in the scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.ui.receipt.AddCommentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddCommentViewModelDefinition : Function2<Scope, ParametersHolder, AddCommentViewModel> {
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder): AddCommentViewModel =
      AddCommentViewModel(
  		)
}
