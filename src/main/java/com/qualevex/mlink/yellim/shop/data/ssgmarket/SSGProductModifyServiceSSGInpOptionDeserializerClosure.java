package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * A Jackson TypeReference for a list of OptionNm that also holds the deserializer it was created
 * for.
 */
class SSGProductModifyServiceSSGInpOptionDeserializerClosure extends TypeReference<List<SSGProductModifyService.ResponseOption.Result.Option.OptionNms.OptionNm>> {
   final SSGProductModifyService.SSGInpOptionDeserializer deserializer;

   SSGProductModifyServiceSSGInpOptionDeserializerClosure(SSGProductModifyService.SSGInpOptionDeserializer deserializer) {
      this.deserializer = deserializer;
   }
}
