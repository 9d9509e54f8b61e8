package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * TypeReference subclass that carries the generic list type of ItemAppeProps to Jackson, which
 * erasure would otherwise lose.
 */
class SSGProductRegServiceSSGInpAppeCertDeserializerClosure extends TypeReference<List<SSGProductRegService.ProductAppePropTgtList.Result.ItemAppeProps>> {

	final SSGProductRegService.SSGInpAppeCertDeserializer deserializer;

	SSGProductRegServiceSSGInpAppeCertDeserializerClosure(SSGProductRegService.SSGInpAppeCertDeserializer deserializer) {
		this.deserializer = deserializer;
	}

}
