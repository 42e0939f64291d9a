/*
 * Loads recharge data for one device from the users repository. It forwards the device identifier
 * and the refresh flag from its nested parameter class.
 */
package com.melralin.domain.usecases.user

import com.melralin.domain.entities.user.RechargeEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetRechargeUseCase(private val usersRepository: UsersRepository): UseCase<GetRechargeUseCase.GetRechargeUseCaseParam, RechargeEntity>() {

    override suspend fun executeInternal(params: GetRechargeUseCaseParam) = usersRepository.getRecharge(params.deviceIdentifier, params.forceRefresh)

    /**
     * forceRefresh is only passed along here; what it changes is decided inside the repository.
     */
    data class GetRechargeUseCaseParam(val deviceIdentifier: String, val forceRefresh: Boolean) : UseCaseParams
}
