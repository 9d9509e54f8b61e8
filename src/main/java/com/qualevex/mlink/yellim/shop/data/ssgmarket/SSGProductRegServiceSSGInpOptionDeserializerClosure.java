package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * TypeReference subclass that carries the generic OptionNm list type to Jackson; the held
 * deserializer is kept only as a field.
 */
class SSGProductRegServiceSSGInpOptionDeserializerClosure extends TypeReference<List<SSGProductRegService.ResponseOption.Result.Option.OptionNms.OptionNm>> {

	final SSGProductRegService.SSGInpOptionDeserializer deserializer;

	SSGProductRegServiceSSGInpOptionDeserializerClosure(SSGProductRegService.SSGInpOptionDeserializer deserializer) {
		this.deserializer = deserializer;
	}
}
